/*
 * Marks whether data handed over is the clear content or a hash of it.
 */
package cn.org.bjca.signet.coss.component.core.enums;

public enum  DataType {
   CLEAR_DATA,HASH_DATA
}
