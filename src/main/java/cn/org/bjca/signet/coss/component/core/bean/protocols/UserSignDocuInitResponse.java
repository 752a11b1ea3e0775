package cn.org.bjca.signet.coss.component.core.bean.protocols;

/**
 * Response bean with hash and signAlgo as plain strings. Both stay null until set, and neither
 * setter validates its value.
 */
public class UserSignDocuInitResponse extends MsspResponseBase {

    private String hash;

    private String signAlgo;

    /**
     * Gets the value of hash.
     *
     * @return the value of hash
     */
    public String getHash() {
        return hash;
    }

    /**
     * Gets the value of signAlgo.
     *
     * @return the value of signAlgo
     */
    public String getSignAlgo() {
        return signAlgo;
    }

    /**
     * Sets the hash.
     *
     * @param hash hash
     */
    public void setHash(String hash) {
        this.hash = hash;
    }

    /**
     * Sets the signAlgo.
     *
     * @param signAlgo signAlgo
     */
    public void setSignAlgo(String signAlgo) {
        this.signAlgo = signAlgo;
    }
}
