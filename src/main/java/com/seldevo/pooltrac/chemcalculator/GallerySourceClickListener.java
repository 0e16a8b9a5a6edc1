/*
 * Dialog button handler for PoolsEnterDataActivity that launches an ACTION_PICK over the external
 * image media store; the dialog and button index are not used.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * "From Gallary" button of the picture source dialog. It opens the image picker; the picked image
 * comes back to onActivityResult under request code 9.
 */
final class GallerySourceClickListener implements DialogInterface.OnClickListener {
	final PoolsEnterDataActivity activity;

	GallerySourceClickListener(PoolsEnterDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// Launched from the activity rather than a plain context, so a result can come back to it;
		// 9 is the code onActivityResult uses to recognize the picked image.
		activity.startActivityForResult(intent, 9);
	}
}
