package com.renvolia.gtswhich.highwayalmost;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import unnamed.AccountAuthenticator;

public class CompatibleService extends Service {
   // A Binder is created once at class load and discarded.
   static {
      new Binder();
   }

   @Override
   public IBinder onBind(Intent intent) {
      return new AccountAuthenticator(this.getApplicationContext()).getIBinder();
   }

   @Override
   public void onCreate() {
   }
}
