/*
 * Holds a single bestFace string alongside the SignetBaseResult fields, with a plain getter and
 * setter.
 */
package cn.org.bjca.signet.coss.component.core.bean.results;

public class LiveCheckResult extends SignetBaseResult {
    private String bestFace;

    public String getBestFace() {
        return bestFace;
    }

    public void setBestFace(String bestFace) {
        this.bestFace = bestFace;
    }
}
