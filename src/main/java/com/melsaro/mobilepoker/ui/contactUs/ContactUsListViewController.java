/*
 * Shows contacts in a RecyclerView. updateData converts ContactData into ContactUIData through the
 * adapter. Each bound row shows the name, loads the image, and calls openUrl with the contact's
 * link on tap.
 */
package com.melsaro.mobilepoker.ui.contactUs;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.ContactData;
import com.melsaro.mobilepoker.theme.ui.ImageLoadingCallback;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.List;

public class ContactUsListViewController extends StockViewController<List<ContactData>> {
	/**
	 * The binder lambda casts every holder to ContactItemHolderFactory.ItemViewHolder. This
	 * requires the factory to create that holder type for every item passed here.
	 */
	private final RecyclerAdapter<ContactUIData> recyclerAdapter =
			new RecyclerAdapter<>(new ContactItemHolderFactory(),
					new RecyclerViewBinder<>((holder, item, position) -> onBind((ContactItemHolderFactory.ItemViewHolder) holder, item)));

	@Override
	protected void initView() {
		RecyclerView recyclerView = rootView.findViewById(R.id.contact_list_recycler_view);
		recyclerView.setAdapter(recyclerAdapter);
	}

	@Override
	public void updateData(List<ContactData> contacts) {
		// The list is passed as a supplier, so conversion happens when the adapter invokes it. A
		// null contacts list makes create return null.
		recyclerAdapter.updateList(() -> ContactUIData.create(contacts));
	}

	private void onBind(ContactItemHolderFactory.ItemViewHolder holder, ContactUIData contactUIData) {
		holder.container.setOnClickListener(view -> openUrl(contactUIData.getContactUrl()));
		holder.contactText.setText(contactUIData.getContactName());
		holder.contactImage.setContentDescription(contactUIData.getContactName());
		ImageUtil.setContactImage(holder.contactImage, contactUIData.getContactImage(), (ImageLoadingCallback) (resource, model, target, dataSource, isFirstResource) -> {
			holder.contactImage.setImageDrawable(resource);
			return false;
		});
	}
}
