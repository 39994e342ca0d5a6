package k.b.g.h.e.l;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.modules.core.base.BaseObservable;

import com.draranor.video_editor.R;

import k.b.g.h.a.d.ViewComponent;

/**
 * The output screen: its toolbar (the screen's action bar, whose filter item the filter menu is
 * anchored to), the saved videos, a text when there are none, a banner slot below.
 */
public class OutputView extends BaseObservable<OutputView.Listener> {
    public interface Listener {
    }

    public final ViewGroup adContainer;
    public final RecyclerView list;
    public final TextView emptyText;

    public OutputView(LayoutInflater inflater, ViewGroup parent, ViewComponent viewComponent) {
        super(inflater, parent, R.layout.old_activity_output);
        adContainer = rootView.findViewById(R.id.ad_container);
        emptyText = rootView.findViewById(R.id.empty_text);
        list = rootView.findViewById(R.id.output_list);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        ((AppCompatActivity) inflater.getContext()).setSupportActionBar(toolbar);
    }

    public void showEmpty(boolean empty) {
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
