package cn.org.bjca.signet.coss.component.core.bean.protocols;

import java.util.Map;

/**
 * Response bean that extends MsspResponseBase with a token, a challenge map, a name and an
 * sm2PubFactor string. Every field starts null.
 */
public class ReActiveResponse extends MsspResponseBase {

    private String accessToken;

    /**
     * The map is kept by reference, not copied. Callers reading getChallengesMap see any later
     * edits to the map that was passed in.
     */
    private Map<String, String> challengesMap;

    private String name;

    private String sm2PubFactor;

    /**
     * Gets the value of accessToken.
     *
     * @return the value of accessToken
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Gets the value of challengesMap.
     *
     * @return the value of challengesMap
     */
    public Map<String, String> getChallengesMap() {
        return challengesMap;
    }

    /**
     * Gets the value of name.
     *
     * @return the value of name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the value of sm2PubFactor.
     *
     * @return the value of sm2PubFactor
     */
    public String getSm2PubFactor() {
        return sm2PubFactor;
    }

    /**
     * Sets the accessToken.
     *
     * @param accessToken accessToken
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Sets the challengesMap.
     *
     * @param challengesMap challengesMap
     */
    public void setChallengesMap(Map<String, String> challengesMap) {
        this.challengesMap = challengesMap;
    }

    /**
     * Sets the name.
     *
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the sm2PubFactor.
     *
     * @param sm2PubFactor sm2PubFactor
     */
    public void setSm2PubFactor(String sm2PubFactor) {
        this.sm2PubFactor = sm2PubFactor;
    }
}
