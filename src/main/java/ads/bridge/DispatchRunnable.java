/*
 * Runnable that holds two untyped arguments and an integer kind. The kind picks one of five
 * actions: deliver a player message, load a URL into a WebView, merge default event parameters
 * into stored preferences, pass an event to the subscriber held as a map entry key, or take a
 * memory sample. Each case casts first and second to the types its action needs, so a kind that
 * does not match the arguments fails with ClassCastException.
 */
package ads.bridge;

import android.os.Bundle;
import android.webkit.WebView;

import analytics.Timer;
import app.core.LogUtil;
import app.metrics.MemoryMetricsCollector;
import events.Event;
import events.EventSubscriber;
import measurement.ConfigFlags;
import measurement.EventContext;
import measurement.MeasurementUtils;
import perf.model.MemoryMetric;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

public final class DispatchRunnable implements Runnable {

	public final int kind;
	public final Object first;
	public final Object second;

	/**
	 *
	 * @param first 1-й параметр метода
	 * @param second 2-й параметр метода
	 * @param kind     определяет действие и типы параметров first: 0 PlayerInternal, 1 WebView, 2 EventContext, 3 Map.Entry, иначе MemoryMetricsCollector
   */
	public DispatchRunnable(Object first, Object second, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public void run() {

		switch (kind) {

			case 0: {
				PlayerInternal o1 = (PlayerInternal) first;
				PlayerMessage o2 = (PlayerMessage) second;

				try {
					PlayerInternal.deliverMessage(o2);
				} catch (PlayerException e) {
					LogUtil.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
					// The checked PlayerException is wrapped because run() cannot throw checked
					// exceptions.
					throw new RuntimeException(e);
				}

				break;
			}
			case 1: {
				WebView o1 = (WebView) first;
				String o2 = (String) second;

				o1.loadUrl(o2);



				break;
			}
			case 2: {
				EventContext o1 = (EventContext) first;
				Bundle o2 = (Bundle) second;

				// A null bundle clears all default parameters by storing a new empty Bundle. Any
				// other bundle has its keys merged into the stored one.
				if (o2 == null) {
					o1.host.prefs().defaultEventParams.set(new Bundle());
				} else {
					final Bundle currentDefaultEventParams = o1.host.prefs().defaultEventParams.get();
					for (final String key : o2.keySet()) {
						final Object value = o2.get(key);
						// Only null, String, Long and Double values are accepted. Null removes the
						// key. Values of any other type are logged, and may also be reported
						// through reportError.
						if (value == null || (value instanceof String) || (value instanceof Long) || (value instanceof Double)) {
							// An invalid name is logged and skipped before its value is checked.
							if (MeasurementUtils.isInvalidName(key)) {
								o1.host.logger().warn.logWithValue("Invalid default event parameter name. Name", key);
							} else if (value == null) {
								currentDefaultEventParams.remove(key);
							} else {
								if (o1.host.utils().isValidValue("param", key, 100, value)) {
									o1.host.utils().putParam(currentDefaultEventParams, key, value);
								}
							}
						} else {
							if (o1.host.utils().shouldReportValue(value)) {
								o1.host.utils().reportError(o1.errorReceiver, null, 27, null, null, 0,  o1.host.config.getFlag(null, ConfigFlags.DEFAULT_PARAMS_FLAG));
							}
							o1.host.logger().warn.logWithValues("Invalid default event parameter type. Name, value", key, value);
						}
					}
					o1.host.utils();
					final int maxEntries = o1.host.config.maxEventParams();
					// If the merged bundle is over the configured maximum, the keys are sorted
					// through a TreeSet copy and every key after the first maxEntries is removed.
					// For example, with a limit of 2 and keys c, a, b, only c is dropped. Because
					// the loop walks the copy, removing keys from the bundle does not disturb it.
					if (currentDefaultEventParams.size() > maxEntries) {
						int i = 0;
						final Iterator keys = new TreeSet<>(currentDefaultEventParams.keySet()).iterator();
						while (keys.hasNext()) {
							String next = (String) keys.next();

							if (++i > maxEntries) {
								currentDefaultEventParams.remove(next);
							}
						}
						o1.host.utils().reportError(o1.errorReceiver, null, 26, null, null, 0,  o1.host.config.getFlag(null, ConfigFlags.DEFAULT_PARAMS_FLAG));
						o1.host.logger().warn.log("Too many default event parameters set. Discarding beyond event parameter limit");
					}
					// The trimmed bundle is stored and then handed to the dispatcher, so both hold
					// the same parameters.
					o1.host.prefs().defaultEventParams.set(currentDefaultEventParams);
					o1.host.dispatcher().updateDefaultParams(currentDefaultEventParams);
				}
				break;
			}
			case 3:{
				Map.Entry o1 = (Map.Entry) first;
				Event o2 = (Event) second;

				((EventSubscriber) o1.getKey()).onEvent(o2);
				break;
			}
			// Any kind other than 0 to 3 comes here. A null sample from createSample is not added.
			default: {
				MemoryMetricsCollector o1 = (MemoryMetricsCollector) first;
				Timer o2 = (Timer) second;

				MemoryMetric sample =  o1.createSample(o2);

				if (sample != null) {
					o1.samples.add(sample);
				}
				break;
			}

		}


	}
}
