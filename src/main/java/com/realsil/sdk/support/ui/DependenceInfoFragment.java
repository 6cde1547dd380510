/*
 * Shows the libraries registered with DependenceManager as an HTML table inside a WebView.
 * onCreateView inflates the shared static-web layout, stores the WebView, then builds and loads
 * the page straight away. The list therefore reflects the registry only as it was when the view
 * was created.
 */
package com.realsil.sdk.support.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.realsil.sdk.support.R;
import com.realsil.sdk.support.base.BaseFragment;

import java.util.Iterator;
import java.util.Map;

import lib.sdk.core.common.dependency.DependenceManager;
import lib.sdk.core.common.dependency.DependenceManager.Dependence;

public class DependenceInfoFragment extends BaseFragment {

    private WebView webView;

    /**
     * Attaches an empty Bundle, so the fragment carries no arguments and the page content comes
     * only from DependenceManager.
     */
    public static DependenceInfoFragment newInstance() {
        DependenceInfoFragment fragment = new DependenceInfoFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rtk_fragment_static_web, container, false);
        webView = rootView.findViewById(R.id.webview);
        loadDependences();
        return rootView;
    }

    private void loadDependences() {
        Map<String, Dependence> map = DependenceManager.getInstance().getDependences();
        Iterator<Dependence> iterator;
        Dependence lib;
        StringBuilder builder = new StringBuilder();
        builder.append("<body><table>");
        // A null or empty map still produces a valid page holding an empty table, because the
        // opening and closing tags are written outside this check.
        if (map != null && map.size() > 0) {
            iterator = map.values().iterator();
            while (iterator.hasNext()) {
                lib = iterator.next();
                // Each entry is formatted through a string resource with three arguments: name,
                // description and version. Rows follow the iteration order of the map's values().
                builder.append(getString(R.string.rtk_td_dependence_lib_item, lib.name, lib.description, lib.version));
            }
        }
        builder.append("</table></body>");
        webView.loadData(builder.toString(), "text/html", "utf-8");
    }
}
