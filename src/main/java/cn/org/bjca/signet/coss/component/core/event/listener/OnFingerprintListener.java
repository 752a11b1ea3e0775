/*
 * Marker interface that declares no methods, so implementing it adds no behavior.
 */
package cn.org.bjca.signet.coss.component.core.event.listener;

public interface OnFingerprintListener {
}
