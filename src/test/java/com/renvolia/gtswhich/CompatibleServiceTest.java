/*
 * Creates CompatibleService under Robolectric and checks that binding with an empty intent returns
 * a binder reporting the platform's account authenticator interface descriptor.
 */
package com.renvolia.gtswhich;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.IBinder;

import com.renvolia.gtswhich.highwayalmost.CompatibleService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompatibleServiceTest {
    @Rule public ARouterReset reset = new ARouterReset();

    @Test
    public void bindHandsOutTheAuthenticatorBinder() throws Exception {
        CompatibleService service = Robolectric.buildService(CompatibleService.class).create().get();
        IBinder binder = service.onBind(new Intent());
        assertEquals("android.accounts.IAccountAuthenticator", binder.getInterfaceDescriptor());
    }
}
