/*
 * Scores one track format against selection parameters so that candidates can be sorted. The
 * constructor records where the format's language first matches the group's preferred languages
 * and the device language list, whether bitrate and width stay within the group's limits, and the
 * raw size and bitrate. compareTo chains these criteria in a fixed priority order, and the first
 * difference decides.
 */
package ads.bridge;

public final class TrackCandidate implements Comparable<TrackCandidate> {
	public final SelectionParameters group;
	public final int formatIndex;
	public final String language;
	public final boolean selected;
	public final int score;
	public final boolean forced;
	public final int width;
	public final int height;
	public final int bitrate;
	public final boolean supported;
	public final int rendererIndex;
	public final int rendererScore;

	public TrackCandidate(Target2 format, SelectionParameters trackGroup, int formatSupport) {
		this.group = trackGroup;
		this.language = TrackScoring.normalizeLanguage(format.language);
		this.selected = TrackScoring.isFormatSupported(formatSupport, false);
		int index = 0;
		int matchScore;
		// first preferred language that matches the format
		while (true) {
			if (index >= trackGroup.preferredLanguages.size()) {
				matchScore = 0;
				// With no match, index becomes Integer.MAX_VALUE and sorts behind any real match
				// position; with preferences [de, en] where only en scores above zero, index is 1
				// and the score is en's.
				index = Integer.MAX_VALUE;
				break;
			}
			matchScore = TrackScoring.getLanguageScore(format, trackGroup.preferredLanguages.get(index), false);
			if (matchScore > 0) {
				break;
			}
			index++;
		}
		this.formatIndex = index;
		this.score = matchScore;
		// Bit 0 of selectionFlags sets forced.
		this.forced = (format.selectionFlags & 1) == 1;
		this.width = format.width;
		this.height = format.height;
		this.bitrate = format.bitrate;
		// A value of -1 passes whatever the limit is; for example, bitrate 800000 against
		// maxBitrate 500000 fails.
		this.supported = (this.bitrate == -1 || this.bitrate <= trackGroup.maxBitrate) && (this.width == -1 || this.width <= trackGroup.maxWidth);
		String[] preferredAudioLanguages = PlayerUtil.getLanguageCodes();
		int languageIndex = Integer.MAX_VALUE;
		int languageScore = 0;
		for (int j = 0; j < preferredAudioLanguages.length; ++j) {
			int preferredLanguageScore = TrackScoring.getLanguageScore(format, preferredAudioLanguages[j], false);
			if (preferredLanguageScore <= 0)
				continue;
			languageIndex = j;
			languageScore = preferredLanguageScore;
			break;
		}
		rendererIndex = languageIndex;
		rendererScore = languageScore;
	}

	@Override
	public final int compareTo(TrackCandidate trackCandidate) {
		ReverseOrdering reverseOrder = ReverseOrdering.INSTANCE;
		// Size order follows FORMAT_ORDERING when this candidate is both supported and selected,
		// and its reverse otherwise; only this side decides.
		ValueOrdering valueOrder = this.supported && this.selected ? TrackScoring.FORMAT_ORDERING : TrackScoring.FORMAT_ORDERING.reverse();
		// Criteria in priority order: selected, earliest preferred-language position, its score,
		// supported, bitrate (only when forceLowestBitrate), forced, device language position and
		// its score, then width, height, and bitrate again when the languages match.
		return ComparisonStep.ACTIVE.compareFalseFirst(this.selected, trackCandidate.selected)
				.compareWith(this.formatIndex, trackCandidate.formatIndex, reverseOrder)
				.compareInts(this.score, trackCandidate.score)
				.compareFalseFirst(this.supported, trackCandidate.supported)
				.compareWith(this.bitrate, trackCandidate.bitrate, this.group.forceLowestBitrate ? TrackScoring.FORMAT_ORDERING.reverse() : TrackScoring.NO_ORDERING)
				.compareFalseFirst(this.forced, trackCandidate.forced)
				.compareWith(this.rendererIndex, trackCandidate.rendererIndex, reverseOrder)
				.compareInts(this.rendererScore, trackCandidate.rendererScore)
				.compareWith(this.width, trackCandidate.width, valueOrder)
				.compareWith(this.height, trackCandidate.height, valueOrder)
				.compareWith(this.bitrate, trackCandidate.bitrate, PlayerUtil.areEqual(this.language, trackCandidate.language) ? valueOrder : TrackScoring.NO_ORDERING).result();
	}
}
