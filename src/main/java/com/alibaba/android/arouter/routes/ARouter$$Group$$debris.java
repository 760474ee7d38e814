/*
 * Registers the debris result screen under the "debris" group so ARouter can open it by path and
 * inject its two parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velratix.clean_debris_real.activity.DebrisCleanResultActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$debris implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // showAdOnLoad and source carry different ARouter type codes, which decide how each extra
        // is read during injection.
        Map<String, Integer> params = new HashMap<>();
        params.put("showAdOnLoad", 0);
        params.put("source", 8);
        atlas.put("/debris/DebrisCleanResultActivity", RouteMeta.build(RouteType.ACTIVITY,
                DebrisCleanResultActivity.class, "/debris/debriscleanresultactivity", "debris", params, -1, -2147483648));
    }
}
