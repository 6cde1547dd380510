/*
 * Gives a FragmentActivity a reactive way to pick a file: requestFile returns an Observable that
 * emits the chosen path and completes, or completes empty on cancel. The helper finds or adds a
 * headless FilePickerFragment under TAG once and caches it in a Provider. For each request it sets
 * a fresh PublishSubject on that fragment and only then launches the picker, so the result reaches
 * the new subject.
 */
package com.realsil.sdk.support.file;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.Observable;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class FilePickerHelper {
    public static final String TAG = "h";

    Provider<FilePickerFragment> fragmentProvider;

    public FilePickerHelper(FragmentActivity activity) {
        fragmentProvider = createFragmentProvider(activity.getSupportFragmentManager());
    }

    private Provider<FilePickerFragment> createFragmentProvider(final FragmentManager manager) {
        return new Provider<FilePickerFragment>() {
            private FilePickerFragment fragment;

            // Synchronized so that concurrent first calls share one lookup-or-add. Later calls
            // return the cached fragment.
            @Override
            public synchronized FilePickerFragment get() {
                if (fragment == null) {
                    fragment = getOrCreateFragment(manager);
                }
                return fragment;
            }
        };
    }

    private FilePickerFragment getOrCreateFragment(final FragmentManager manager) {
        FilePickerFragment fragment = findFragment(manager);
        boolean isNotInitialized = fragment == null;
        if (isNotInitialized) {
            fragment = new FilePickerFragment();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(fragment, TAG);
            // commitNow attaches the fragment synchronously, so it already has a context when
            // launchFilePicker runs right after.
            transaction.commitNow();
        }

        return fragment;
    }

    private FilePickerFragment findFragment(FragmentManager manager) {
        return (FilePickerFragment) manager.findFragmentByTag(TAG);
    }

    /**
     * Subscribe before the picker result arrives, because a PublishSubject does not replay earlier
     * events.
     */
    public Observable<String> requestFile(String action, String type) {
        List<Observable<String>> subjectList = new ArrayList<>();
        PublishSubject<String> subject = PublishSubject.create();
        fragmentProvider.get().setSubject(subject);
        subjectList.add(subject);
        fragmentProvider.get().launchFilePicker(action, type);
        return subject;
    }

    @FunctionalInterface
    public interface Provider<V> {
        V get();
    }
}
