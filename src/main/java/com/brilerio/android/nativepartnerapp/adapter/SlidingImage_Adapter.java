/*
 * Pages through gallery images in a ViewPager: it loads each image with Picasso from a URL built
 * out of stored server settings and opens a full-screen viewer on tap. instantiateItem inflates a
 * page, adds it to the container and returns that view as the page key. isViewFromObject compares
 * against that key, and destroyItem removes it. No page state is saved or restored.
 */
package com.brilerio.android.nativepartnerapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.activity.FullImageViewActivity;
import com.brilerio.android.nativepartnerapp.model.GalleryModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SlidingImage_Adapter extends PagerAdapter {


    private SharedPreferences sharedPref;
    private List<GalleryModel> imageModelArrayList;
    private Context context;
    private LayoutInflater inflater;

    public SlidingImage_Adapter(Context context, List<GalleryModel> imageModelArrayList) {
        this.context = context;
        this.imageModelArrayList = imageModelArrayList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageModelArrayList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);

        ImageView imageView = imageLayout.findViewById(R.id.image);
        sharedPref = context.getSharedPreferences("customerpp", Context.MODE_PRIVATE);
        // The pieces are joined with no separator added. With server S, code C and image name N,
        // the URL is S + "uploads" + C + "/Folder1807/" + N, so any slash needed after S or before
        // C must already be part of the stored values.
        final String uri = sharedPref.getString("Client_Server_URL", "") + "uploads" + sharedPref.getString("cloudCode", "") + "/Folder1807/" + imageModelArrayList.get(position).getGalleryimage();
        // Shows the progress animation while loading and the logo drawable if the load fails.
        Picasso.with(context)
                .load(uri)
                .error(R.drawable.logo_c)
                .placeholder(R.drawable.progress_animation)
                .into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FullImageViewActivity.class);
                // The same URL is passed on, so the viewer loads exactly what the page showed,
                // together with that image's description.
                intent.putExtra("imageUrl",uri);
                intent.putExtra("decp",imageModelArrayList.get(position).getGallerydesc());
                context.startActivity(intent);
            }
        });
        // Inserting at index 0 is harmless because the pager finds pages through the returned
        // object, not through child order.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Returning null here, with restoreState left empty, means no page state survives a
     * recreation, and pages are rebuilt from the list.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

}
