/*
 * addTextViewWatcher must be called before subscribing, because call uses the stored view at once.
 * Each subscriber gets its own TextWatcher, so several subscribers each hear every change. Nothing
 * is emitted for the text already present at subscribe time.
 */
package com.drarilin.shop.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

/**
 * 把输入框的文字变化变成 Observable：每次文字改变发出当前文字，取消订阅时移除监听。
 */
public class TextViewChangedOnSubscribe implements Observable.OnSubscribe<String> {
    /**
     * Read when a subscriber arrives, so calling addTextViewWatcher again changes the view only
     * for later subscribers.
     */
    private TextView textView;

    public void addTextViewWatcher(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void call(final Subscriber<? super String> subscriber) {
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips emitting if the subscriber has already unsubscribed but the watcher has
                // not yet been removed.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(s.toString());
                }
            }
        };
        textView.addTextChangedListener(watcher);
        // Removal runs when the subscription ends, so the view stops holding the subscriber
        // through this watcher.
        subscriber.add(Subscriptions.create(() -> textView.removeTextChangedListener(watcher)));
    }
}
