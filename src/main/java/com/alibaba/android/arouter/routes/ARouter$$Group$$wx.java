/*
 * Registers the mini WeChat-clean screen under the "wx" group, with one injectable parameter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorvaria.cleaner.wxclean.WxCleanMiniActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$wx implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Only source is declared, so it is the only extra ARouter injects for this route.
        Map<String, Integer> params = new HashMap<>();
        params.put("source", 8);
        atlas.put("/wx/WxCleanMiniActivity", RouteMeta.build(RouteType.ACTIVITY,
                WxCleanMiniActivity.class, "/wx/wxcleanminiactivity", "wx", params, -1, -2147483648));
    }
}
