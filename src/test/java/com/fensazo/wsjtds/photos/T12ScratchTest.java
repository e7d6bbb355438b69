package com.fensazo.wsjtds.photos;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.activity.VideoSelectActivity;
import com.fensazo.wsjtds.picedit.marker.WaterMarkActivity;
import org.junit.Test;

public class T12ScratchTest extends VideoToolsTest {
    @Test
    public void filterAndBlur() throws Exception {
        for (int tile : new int[]{R.id.ll_filter, R.id.iv_spmh}) {
            PhotoToolsTest.pick(tile, 400, 200);
            WaterMarkActivity mark = next(WaterMarkActivity.class);
            System.out.println("T12 title " + ((android.widget.TextView) mark.findViewById(R.id.tv_title_tetxt)).getText());
            click(mark.findViewById(R.id.bt_start));
            idleFor(100);
            System.out.println("T12 " + lastToast());
        }
    }
    @Test
    public void albums() throws Exception {
        click(start("video/avc").findViewById(R.id.ll_spjj));
        VideoSelectActivity select = next(VideoSelectActivity.class);
        idleFor(100);
        click(select.findViewById(R.id.tv_title));
        RecyclerView albums = select.findViewById(R.id.recyclerView_all_video);
        idleFor(100);
        System.out.println("T12 albums " + albums.getChildCount() + " visible " + select.findViewById(R.id.rl_all_video).isShown());
        click(albums.getChildAt(1));
        System.out.println("T12 title " + text(select, R.id.tv_title) + " grid " + ((RecyclerView) select.findViewById(R.id.recyclerView)).getChildCount());
        click(((RecyclerView) select.findViewById(R.id.recyclerView)).getChildAt(0));
        click(((RecyclerView) select.findViewById(R.id.recyclerView)).getChildAt(0));
        System.out.println("T12 " + lastToast());
        RecyclerView show = select.findViewById(R.id.recyclerView_show);
        idleFor(100);
        click(show.getChildAt(0).findViewById(R.id.iv_close));
        System.out.println("T12 " + text(select, R.id.tv_video_count));
    }
}
