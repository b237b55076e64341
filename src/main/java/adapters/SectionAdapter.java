/*
 * Shows a list of ServicesDetail sections, each as a title above a nested vertical list.
 * onCreateViewHolder inflates the section layout and looks up its two child views by ID, failing
 * at once if either is absent, then wraps them in a ServiceSectionBinding kept by the
 * SectionViewHolder. onBindViewHolder gives each bound section a fresh TextAdapter and layout
 * manager for its inner RecyclerView.
 */
package adapters;

import android.content.Context;
import android.view.ViewGroup;
import app.view.binding.ServiceSectionBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.integrations.ServiceDetail;
import app.integrations.ServicesDetail;


import com.miroro.android.seller.R;
import views.ViewFinder;

public final
class SectionAdapter extends ListAdapter<ServicesDetail, SectionViewHolder> {
        public SectionAdapter(DiffUtil.ItemCallback<ServicesDetail> diffUtil) {
            super(diffUtil);
        }

        @Override
        public final void onBindViewHolder(SectionViewHolder holder,
                          int position) {
            ServicesDetail serviceDetail = getItem(position);
            ServiceSectionBinding binding = holder.binding;
            binding.title.setText(null);
            // A new inner adapter on every bind means a recycled holder never keeps the previous
            // section's rows or diff state.
            ListAdapter<ServiceDetail, TextViewHolder> textAdapter = new TextAdapter(GroupDiffCallback.INSTANCE);
            RecyclerView servicesList = binding.list;
            servicesList.setAdapter(textAdapter);
            Context context = binding.getRoot().getContext();
            // Orientation 1 is LinearLayoutManager.VERTICAL, and reverseLayout false lists the
            // rows from top to bottom.
            servicesList.setLayoutManager(new LinearLayoutManager(context, 1, false));
            textAdapter.submitList(null);
        }

        @Override
        public final SectionViewHolder onCreateViewHolder(ViewGroup parent, int param) {
            View binding = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.service_section, parent, false);
            // missingId tracks which lookup is in progress so the error names the first child not
            // found: if list is absent the message names list, otherwise it names title_3.
            int missingId = R.id.list;
            RecyclerView rv = (RecyclerView)ViewFinder.findChildViewById(R.id.list, binding);
            if (rv != null) {
                missingId = R.id.title_3;
                TextView title = (TextView)ViewFinder.findChildViewById(R.id.title_3, binding);
                if (title != null) {
                    // This cast requires the service_section layout's top view to be a
                    // LinearLayout.
                    LinearLayout root = (LinearLayout)binding;
                    ServiceSectionBinding sectionBinding = new ServiceSectionBinding(root, rv, title);
                    return new SectionViewHolder(sectionBinding);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(binding.getResources().getResourceName(missingId)));
        }
    }
