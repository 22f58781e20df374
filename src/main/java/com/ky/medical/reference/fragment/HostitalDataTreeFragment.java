/*
 * Lets the user drill through a three-level tree of names read from DrugDao for one drug type,
 * then lists the drugs under the chosen path. The fields firstLevel, secondLevel and thirdLevel
 * hold the chosen names, with null meaning not yet chosen. LoadTreeTask queries by the first null
 * level, and its onPostExecute fills items and sets the toolbar title to the deepest chosen name.
 * Item clicks fill the next level and the back hook clears the deepest one, and each starts a new
 * load, which is cancelled on pause and restarted on resume.
 */
package com.ky.medical.reference.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.DrugDetailMoreNetActivity;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.constant.DrugTypeEnum;
import com.ky.medical.reference.fragment.base.BaseFragment;

import androidx.annotation.NonNull;

import app.adapter.MixedListAdapter;

import java.util.ArrayList;
import java.util.List;

import cyvovik.DrugDao;

import app.model.DrugInfo;

public class HostitalDataTreeFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Defaults to xi when the fragment is built without newInstance.
     */
    public DrugTypeEnum drugType = DrugTypeEnum.xi;

    public MixedListAdapter adapter;
    public ProgressBar progressBar;
    public List<Object> items;
    public ListView listView;
    /**
     * Set only by newInstance and not stored in the arguments; every query goes through it.
     */
    public DrugDao dataSource;
    /**
     * The latest load; onPause cancels it and onResume restarts it when it was cancelled.
     */
    public HostitalDataTreeFragment.LoadTreeTask loadTask;
    /**
     * Chosen names from top to bottom; a level is set only after the one above it, and back clears
     * them from the bottom up.
     */
    public String firstLevel;
    public String secondLevel;
    public String thirdLevel;
    public String title;

    public static HostitalDataTreeFragment newInstance(DrugTypeEnum drugType, DrugDao dataSource, String title) {
        HostitalDataTreeFragment fragment = new HostitalDataTreeFragment();
        fragment.drugType = drugType;
        fragment.dataSource = dataSource;
        fragment.title = title;
        return fragment;
    }

    public HostitalDataTreeFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hospital_data_tree_fragment, container, false);

        progressBar = (ProgressBar) view.findViewById(R.id.progress);

        items = new ArrayList<>();
        adapter = new MixedListAdapter(getActivity(), items);

        listView = (ListView) view.findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        loadTask = new HostitalDataTreeFragment.LoadTreeTask();
        loadTask.execute();
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object drug = items.get(position);

        // A name row fills the first empty level and reloads. For example, with firstLevel set and
        // secondLevel null, clicking a name sets secondLevel, and the next load calls
        // getTree3Names instead of getTree2Names. When all three levels are set, a String click
        // does nothing.
        if (drug instanceof String) {
            if (firstLevel == null) {
                firstLevel = (String) drug;
                loadTask = new HostitalDataTreeFragment.LoadTreeTask();
                loadTask.execute();
                return;
            }

            if (secondLevel == null) {
                secondLevel = (String) drug;
                loadTask = new HostitalDataTreeFragment.LoadTreeTask();
                loadTask.execute();
                return;
            }

            if (thirdLevel == null) {
                thirdLevel = (String) drug;
                loadTask = new HostitalDataTreeFragment.LoadTreeTask();
                loadTask.execute();
                return;
            }
        }

        // A drug row opens the detail screen only when its count is positive; onPostExecute
        // already drops rows whose count is not positive.
        if (drug instanceof DrugInfo) {
            DrugInfo info = (DrugInfo) drug;
            if (info.count > 0) {
                startActivity(DrugDetailMoreNetActivity.newIntent(getActivity(), String.valueOf(info.drugId), false, ""));
            }
            return;
        }
    }

    @Override
    public void onPause() {
        // A cancelled task stays in loadTask, which onResume uses as its cue to start a new load.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A load cancelled on pause is started again for the currently chosen names.
        if (loadTask != null && loadTask.isCancelled()) {
            loadTask = new HostitalDataTreeFragment.LoadTreeTask();
            loadTask.execute();
        }
    }

    @Override
    public boolean onActivityBack() {
        // Back moves up one level: it clears the deepest chosen name and reloads the level above,
        // returning true to report the press as used. At the root, with no level chosen, it
        // returns false.
        if (thirdLevel != null) {
            if (loadTask != null) {
                loadTask.cancel(true);
            }
            thirdLevel = null;
            loadTask = new HostitalDataTreeFragment.LoadTreeTask();
            loadTask.execute();
            return true;
        }

        if (secondLevel != null) {
            if (loadTask != null) {
                loadTask.cancel(true);
            }
            thirdLevel = null;
            secondLevel = null;
            loadTask = new HostitalDataTreeFragment.LoadTreeTask();
            loadTask.execute();
            return true;
        }

        if (firstLevel != null) {
            if (loadTask != null) {
                loadTask.cancel(true);
            }
            thirdLevel = null;
            secondLevel = null;
            firstLevel = null;
            loadTask = new HostitalDataTreeFragment.LoadTreeTask();
            loadTask.execute();
            return true;
        }

        return false;
    }

    public class LoadTreeTask extends AsyncTask<Object, Integer, List<?>> {

        @Override
        public void onCancelled() {
            listView.setClickable(true);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPreExecute() {
            // The list is not clickable while loading, so a click cannot change levels in the
            // middle of a query.
            listView.setClickable(false);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public List<?> doInBackground(Object... objects) {
            if (firstLevel == null) {
                return dataSource.getTree1Names(drugType);
            }

            if (secondLevel == null) {
                return dataSource.getTree2Names(firstLevel, drugType);
            }

            if (thirdLevel == null) {
                return dataSource.getTree3Names(firstLevel, secondLevel, drugType);
            }

            return dataSource.queryDrugs(firstLevel, secondLevel, thirdLevel, drugType);
        }

        @Override
        public void onPostExecute(List<?> result) {
            // The title is the deepest chosen name, or the title given to newInstance at the root;
            // with firstLevel "A" and secondLevel "B" it is "B".
            String title = HostitalDataTreeFragment.this.title;
            if (firstLevel != null) {
                title = firstLevel;
                if (secondLevel != null) {
                    title = secondLevel;
                    if (thirdLevel != null) {
                        title = thirdLevel;
                    }
                }
            }

            // Nothing is touched once the activity is gone or finishing; the host must be a
            // BaseActivity for the cast below.
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((BaseActivity) getActivity()).setToolbarTitle(title);
                progressBar.setVisibility(View.GONE);
                listView.setClickable(true);

                // Old rows are cleared even when the result is empty, so an empty level shows an
                // empty list.
                items.clear();

                if (result == null || result.size() == 0) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                for (Object item : result) {
                    // Drugs with a zero or negative count are dropped; names and any other objects
                    // are kept as they are.
                    if (item instanceof DrugInfo) {
                        DrugInfo di = (DrugInfo) item;
                        if (di.count > 0) {
                            items.add(item);
                        }
                    } else {
                        items.add(item);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
