/*
 * Dagger factory that creates a new ReportEmailSender on every get call. INSTANCE is one shared
 * instance of the factory itself.
 */
package app.ui.report.email;

import dagger.internal.Factory;

import org.jetbrains.annotations.NotNull;

public final class ReportEmailSenderFactory implements Factory {

    @Override
    @NotNull
    public ReportEmailSender get() {
        return new ReportEmailSender();
    }

    public static final ReportEmailSenderFactory INSTANCE = new ReportEmailSenderFactory();

}
