package com.brilerio.android.nativepartnerapp.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brilerio.android.nativepartnerapp.R;
import com.squareup.picasso.Picasso;

/**
 * Shows one project image full size with its description; the image comes in the "imageUrl"
 * extra and the description in "decp".
 */
public class FullImageViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image_view);

        ((TextView) findViewById(R.id.tv_desc)).setText(getIntent().getStringExtra("decp"));
        // The bundled logo is shown when the image cannot be loaded.
        Picasso.with(this).load(getIntent().getStringExtra("imageUrl")).error(R.drawable.logo_c).into((ImageView) findViewById(R.id.iv_image));
    }
}
