package com.renvolia.gtswhich;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.rules.ExternalResource;

/** ARouter keeps its state in statics: each test starts it afresh (BaseApplication.onCreate) and resets it here. */
public class ARouterReset extends ExternalResource {
    @Override
    protected void after() {
        try {
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException ignored) {
        }
    }
}
