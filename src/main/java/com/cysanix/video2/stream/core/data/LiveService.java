package com.cysanix.video2.stream.core.data;

import com.cysanix.video2.stream.core.data.models.ApiIsLiveResponse;
import com.cysanix.video2.stream.core.data.models.ApiLiveStreamResponse;

import gi.f_2;
import gi.s_2;
import gi.t_2;
import gi.y_2;

import app.context.Continuation;

/**
 * Each trailing Continuation marks a Kotlin suspend function as seen from Java.
 */
public interface LiveService {
    @f_2("fixtures/{category}/p/{partnerId}")
    Object getLiveStreams(@s_2("category") String category, @s_2("partnerId") String partnerId, @t_2("limit") int limit, Continuation<? super ApiLiveStreamResponse> continuation);

    /**
     * The address comes from the caller, not a fixed path.
     */
    @f_2
    Object getIsLive(@y_2 String url, Continuation<? super ApiIsLiveResponse> continuation);
}
