/*
 * Registers the one activity route of the "app" group; ARouter calls loadInto with its route map,
 * and ARouter$$Root$$app maps the group name "app" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorvaria.cleaner.launch.common.CleanerADStartActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Parameter names mapped to ARouter type codes, which inject() uses to read each extra;
        // routeUri has a different code from the three others.
        Map<String, Integer> params = new HashMap<>();
        params.put("routeUri", 10);
        params.put("path", 8);
        params.put("from", 8);
        params.put("target", 8);
        // The key keeps the path's case, while the path inside RouteMeta is lower-cased.
        atlas.put("/app/CleanerADStartActivity", RouteMeta.build(RouteType.ACTIVITY,
                CleanerADStartActivity.class, "/app/cleaneradstartactivity", "app", params, -1, -2147483648));
    }
}
