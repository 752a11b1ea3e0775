/*
 * Declares no members, so it carries exactly the fields of SignDataResult under a separate type.
 */
package cn.org.bjca.signet.coss.component.core.bean.results;

public class LoginResult extends SignDataResult {


}
