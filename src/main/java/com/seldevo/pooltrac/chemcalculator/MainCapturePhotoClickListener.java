/*
 * Click handler on MainActivity that sends the press either to the static capturePhoto, with the
 * activity as its argument, or to showProDialog.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;

/**
 * Button handler that captures a photo only for pro users and shows the pro dialog to everyone else.
 */
final class MainCapturePhotoClickListener implements View.OnClickListener
{
        final MainActivity mainActivity;

        MainCapturePhotoClickListener(MainActivity activity) {
                mainActivity = activity;
        }
        @Override
        public final void onClick(View view)
        {
            // isPro is read at click time, so a change to it applies from the next click.
            if(mainActivity.isPro){
                // capturePhoto is static, so the activity is passed in explicitly.
                MainActivity.capturePhoto(mainActivity);
            }else{mainActivity.showProDialog();}
        }

}
