package ads.bridge;

/** Something that is switched on or off. */
public interface StateToggle {
	void apply(boolean on);
}
