/*
 * Dialog list listener for choosing among media options for a live stream. The clicked position
 * picks an option, the choice goes to MainActivity.trackEntry, and then the dialog closes.
 */
package app.main.handlers;

import android.content.DialogInterface;

import java.util.List;

import kotlin.Pair;

import domain.LiveStream;
import media.MediaItem;

import uk.co.tallevel.fli.birmingham.features.main.MainActivity;

public final class StreamOptionClickListener implements DialogInterface.OnClickListener {

  public final List<Pair<String, MediaItem>> options;
  public final MainActivity activity;
  public final LiveStream liveStream;
  public final MediaItem stream;

  public StreamOptionClickListener(
      final List<Pair<String, MediaItem>> options,
      final MainActivity activity,
      final LiveStream liveStream,
      final MediaItem stream
  ) {
    this.options = options;
    this.activity = activity;
    this.liveStream = liveStream;
    this.stream = stream;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int position) {
    // position must index into options. The Pair's String is ignored, and only its MediaItem is
    // forwarded along with liveStream and stream.
    MainActivity.trackEntry(activity, liveStream, stream, options.get(position).getSecond());
    dialog.dismiss();
  }
}
