package com.android.client;

/** The game's callback for a recording task; this channel records nothing, so it is never called. */
public interface TaskFeedback {
}
