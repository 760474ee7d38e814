// Stand-in for the ad SDK (an outside service that can't be had here): an ad request for one position.
package com.xiang.yun.common.base.common.ad;

public class XYAdRequest {
    private final String position;

    public XYAdRequest(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }
}
