/*
 * Wires four clickable views of a ChatPopup layout (the add-friend, create-group, scan and
 * initiate-chat ids) to the single target.onClick(View) handler, and removes that wiring again.
 * The constructor looks up each id under source, throwing if one is absent, stores the view, and
 * installs a debouncing listener that passes on the clicked view. onClick must therefore tell the
 * four views apart by id. unbind() clears target, then removes and drops each listener and view
 * reference.
 */
package com.dralario.chat.widget.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class ChatPopup_ViewBinding implements Unbinder {
    public ChatPopup target;

    public View tvAddFriendView;
    public View tvCreateGroupView;
    public View tvScanView;
    public View tvInitiateChatView;

    @UiThread
    public ChatPopup_ViewBinding(ChatPopup target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception message raised when tv_add_friend is not
        // found under source.
        view = Utils.findRequiredView(source, R.id.tv_add_friend, "method 'onClick'");
        tvAddFriendView = view;
        // DebouncingOnClickListener drops clicks that follow too closely on another before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create_group, "method 'onClick'");
        tvCreateGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onClick'");
        tvScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_initiate_chat, "method 'onClick'");
        tvInitiateChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Only one unbind() is allowed; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Setting the listener to null releases the anonymous listener, which holds a reference to
        // the target.
        tvAddFriendView.setOnClickListener(null);
        tvAddFriendView = null;
        tvCreateGroupView.setOnClickListener(null);
        tvCreateGroupView = null;
        tvScanView.setOnClickListener(null);
        tvScanView = null;
        tvInitiateChatView.setOnClickListener(null);
        tvInitiateChatView = null;
    }
}
