/*
 * RecyclerView adapter that shows one row per InOut record, with the in time, out time and total
 * each formatted as HH:mm by formatDuration. Rows are inflated through data binding into
 * ReportViewHolder. onBindViewHolder reads the item at its position from the items list. setItems
 * replaces that list without calling any notify method, so the view only changes when something
 * else triggers a rebind.
 */
package app.ui.report.list;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.InOut;
import app.databinding.InOutBinding;
import app.ui.report.holder.ReportViewHolder;

import com.mivonia.smalltime.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class ReportAdapter extends RecyclerView.Adapter {

    public List<InOut> items;

    public ReportAdapter(List<InOut> data) {
        items = data;
    }

    public final void setItems(List<InOut> changed) {
        Intrinsics.checkParameterIsNotNull(changed, "<set-?>");
        this.items = changed;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@Nullable RecyclerView.ViewHolder holder, int position) {
        ReportViewHolder vh = (ReportViewHolder)holder;
        int maxTextSize = 18;
        if (vh != null) {
            // auto-size the total from 1 sp up to maxTextSize sp
            vh.binding.totalText.setAutoSizeTextTypeUniformWithConfiguration(1, maxTextSize, 1, TypedValue.COMPLEX_UNIT_SP);
            vh.binding.inEditText.setText(formatDuration(items.get(position).getITime()));
            // An out time that formats to "00:00" (any value under 60 seconds, such as 0 or 59)
            // counts as not set, and the out field is hidden.
            CharSequence outStr = "00:00".contentEquals(formatDuration(items.get(position).getOTime()))
                    ? "" : formatDuration(items.get(position).getOTime());
            if (outStr.length() > 0) {
                EditText editText = vh.binding.outEditText;
                Intrinsics.checkExpressionValueIsNotNull(editText, "holder.binding.out");
                editText.setVisibility(View.VISIBLE);
                vh.binding.outEditText.setText(outStr);
            } else {
                EditText editText = vh.binding.outEditText;
                Intrinsics.checkExpressionValueIsNotNull(editText, "holder.binding.out");
                // INVISIBLE keeps the field's space in the layout, unlike GONE, so the row's other
                // fields do not shift.
                editText.setVisibility(View.INVISIBLE);
            }
            // a zero total on the last row is left empty
            CharSequence totalStr = items.get(position).getTotal() == 0L && position == this.getItemCount() - 1
                    ? "" : formatDuration(items.get(position).getTotal());
            TextView textView = vh.binding.totalText;
            Intrinsics.checkExpressionValueIsNotNull(textView, "holder.binding.total");
            textView.setText(totalStr);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        LayoutInflater i = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches the row view itself.
        InOutBinding binding = DataBindingUtil.inflate(i, R.layout.in_out_row, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        return new ReportViewHolder(binding);
    }

    // formats a duration in seconds as HH:mm
    public final String formatDuration(long duration) {
        // Example: 3725 seconds gives hours = 3725 / 3600 = 1 and minutes = (3725 - 3600) / 60 =
        // 2, so the result is "01:02". Leftover seconds are dropped, and hours of 100 or more
        // print all their digits.
        String prefixHours = "0";
        String prefixMinutes = "0";
        long l = 3600L;
        long hours = duration / l;
        long l1 = hours * l;
        long minutes = (duration - l1) / 60L;
        // Values below 10 get a leading "0", so each part has at least two digits.
        String strHours = hours < 10 ? prefixHours + hours : String.valueOf(hours);
        String strMinutes = minutes < 10 ? prefixMinutes + minutes : String.valueOf(minutes);
        return strHours + ":" + strMinutes;
    }

}
