package app.task;

import stream.EventStream;

/**
 * A handle to a background task.
 */
public interface TaskHandle {

	/** Start this task. */
	void start();

	/** Cancel this task. */
	void cancel();

	/** Label that describes the nature of the task. */
	String getLabel();

	/** Stream of messages produced by the task. */
	EventStream<String> getResult();
}
