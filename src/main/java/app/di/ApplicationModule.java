/*
 * Yields the application Context from the Application the component was built with.
 */
package app.di;

import android.app.Application;
import android.content.Context;

public final class ApplicationModule {
	
	public Context provideContext(Application application) {
		return application.getApplicationContext();
	}
}
