/*
 * Dagger factory that returns a new MapsRouter on every get call; its single INSTANCE is built in
 * the static block.
 */
package app.maps.router;

import dagger.internal.Factory;

public final class MapsRouterFactory implements Factory {
   public static final MapsRouterFactory INSTANCE;

   @Override
   public Object get() {
      return new MapsRouter();
   }

   static {
      MapsRouterFactory factory = new MapsRouterFactory();
      INSTANCE = factory;
   }
}
