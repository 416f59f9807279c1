/*
 * RecyclerView row holder that keeps the data binding of an in/out row, so the adapter can fill
 * the row's views without looking them up.
 */
package app.ui.report.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.InOutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ReportViewHolder extends RecyclerView.ViewHolder {

    public InOutBinding binding;

    public ReportViewHolder(InOutBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkParameterIsNotNull(binding, "binding");
        this.binding = binding;
    }
}
