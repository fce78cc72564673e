/*
 * Adapter of emoji images. Each string is a mipmap resource name that getView resolves to a
 * drawable for the row's ImageView. Taps report the row position to the listener set through
 * setOnContentListener.
 */
package com.branezo.liveapp.score.basketball.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.branezo.liveapp.R;

import java.util.List;

public class ExpressionAdapter extends ArrayAdapter<String> {

    public OnExpressionListener onExpressionListener;

    public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when given, and the iv_expression lookup below assumes it was
        // inflated from this layout.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.layout_row_expression, null);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_expression);
        final String filename = getItem(position);
        // getIdentifier returns 0 when no mipmap has that name.
        imageView.setImageResource(getContext().getResources().getIdentifier(
                filename, "mipmap",
                getContext().getPackageName()));

        // The listener is set again on each getView, so a reused row reports its current position.
        // Taps are ignored while no listener is set.
        imageView.setOnClickListener(v -> {
            if (onExpressionListener != null) {
                onExpressionListener.onClick(position);
            }

        });
        return convertView;
    }

    public interface OnExpressionListener {
        void onClick(int position);
    }

    /**
     * Can be called at any time, because the listener is read when the tap happens rather than at
     * getView.
     */
    public void setOnContentListener(OnExpressionListener onExpressionListener) {
        this.onExpressionListener = onExpressionListener;
    }
}
