/*
 * Shows branches in a RecyclerView, with each row showing a branch title. A tap on a row's header
 * reports that branch's title and id to an OnBranchClickListener. setItems swaps in the whole list
 * and redraws it, and setListener registers the receiver of taps.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.BranchPSBean;

import java.util.ArrayList;

public class BranchAdapter extends RecyclerView.Adapter<BranchAdapter.BranchViewHolder> {

	/**
	 * Starts empty, so getItemCount is 0 until setItems runs.
	 */
	private ArrayList<BranchPSBean> items = new ArrayList<>();

	private Context context;
	private LayoutInflater inflater;

	private OnBranchClickListener listener;

	public BranchAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Keeps a reference to the caller's list and redraws every row, so later edits to that list
	 * show only on a later refresh.
	 */
	public void setItems(ArrayList<BranchPSBean> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public void setListener(OnBranchClickListener listener) {
		this.listener = listener;
	}

	@Override
	public BranchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// With a null parent, the layout parameters on the XML root are ignored.
		View view = inflater.inflate(R.layout.item_branch_adapter, null);
		return new BranchViewHolder(view);
	}

	@Override
	public void onBindViewHolder(BranchViewHolder holder, int position) {
		final BranchPSBean branch = items.get(position);
		holder.nameView.setText(branch.title);
		// A new click handler is attached on every bind, so a recycled holder reports the branch
		// now at its position. The listener must be set before any header is tapped.
		holder.headerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onBranchClick(branch.title, branch.id);
			}
		});
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public static class BranchViewHolder extends RecyclerView.ViewHolder {

		public TextView nameView;
		public RelativeLayout headerView;

		public BranchViewHolder(View itemView) {
			super(itemView);
			nameView = (TextView) itemView.findViewById(R.id.tv_name);
			headerView = (RelativeLayout) itemView.findViewById(R.id.header);
		}
	}

	/**
	 * Gets the tapped branch's title and id, in that order.
	 */
	public interface OnBranchClickListener {
		void onBranchClick(String branch, String id);
	}
}
