/*
 * Builds the start screen from the activity_titles array, one inflated row per title with its icon
 * requested from a background IconLoader, and routes a tap by the row's position to a website
 * screen or to a store link. The loader's worker thread lives from onCreate to onDestroy.
 */
package me.mivorio.dev260931.app289592;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The app's start: lists the screens in the order of the activity_icons array, the website
 * screens first, then the store links.
 */
public class LauncherActivity extends SherlockActivity implements View.OnClickListener {

    /**
     * Indexed by row position in onClick's default branch, so its order must match the first four
     * entries of activity_titles.
     */
    static final Class[] WEBSITES = {Website164684.class, Website164686.class, Website164690.class, Website164691.class};

    private IconLoader iconLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        iconLoader = new IconLoader(new LruIconCache(this), this);
        iconLoader.thread.start();

        ViewGroup panel = (ViewGroup)findViewById(R.id.panel);
        String[] titles = getResources().getStringArray(R.array.activity_titles);
        for (int i = 0; i < titles.length; i++) {
            View row = getLayoutInflater().inflate(R.layout.launcher_row, panel, false);
            ((TextView)row.findViewById(R.id.title)).setText(titles[i]);
            iconLoader.loadIcon((ImageView)row.findViewById(R.id.icon), i);
            // onClick reads this boxed position back; for example, row 2 starts WEBSITES[2],
            // Website164690, and row 5 runs Market22100.
            row.setTag(Integer.valueOf(i));
            row.setOnClickListener(this);
            panel.addView(row);
        }
    }

    @Override
    public void onClick(View row) {
        int position = ((Integer)row.getTag()).intValue();
        switch (position) {
        case 4:
            new Market16082().runIntent(this);
            break;
        case 5:
            new Market22100().runIntent(this);
            break;
        case 6:
            new Market22101().runIntent(this);
            break;
        default:
            startActivity(new Intent(this, WEBSITES[position]));
        }
    }

    @Override
    protected void onDestroy() {
        // Interrupting the worker ends its wait for requests, since it leaves its loop on
        // InterruptedException.
        iconLoader.thread.interrupt();
        iconLoader.recycleArray();
        super.onDestroy();
    }
}
