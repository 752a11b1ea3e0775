/*
 * Starts each task on its own new thread, with no pooling.
 */
package cn.org.bjca.signet.coss.component.core.activity;

public class OperationDispatcher {

	public static void dispatch(Runnable task) {
		new Thread(task).start();
	}
}
