/*
 * Builds one vertical list, fills it with a BollywoodQueensAdapter and listens to three buttons.
 * onClick swaps the list's adapter by button id. The only shared state is recyclerView, which
 * onCreate sets before any click can arrive.
 */
package com.jalbevo.bollywoodkhanmovie.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalbevo.bollywoodkhanmovie.R;
import com.jalbevo.bollywoodkhanmovie.adapter.BollywoodQueensAdapter;
import com.jalbevo.bollywoodkhanmovie.adapter.NewSongAdapter;
import com.jalbevo.bollywoodkhanmovie.adapter.TopSpecialAdapter;

/**
 * The launcher: three buttons over one list. It opens on the Bollywood Queens list, and each
 * button puts a new instance of its adapter on the list.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Without a layout manager the RecyclerView lays out no rows; this one stacks them in a
        // single column.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new BollywoodQueensAdapter(this));
        findViewById(R.id.btnBollywoodQueens).setOnClickListener(this);
        findViewById(R.id.btnNewSongs).setOnClickListener(this);
        findViewById(R.id.btnTopSpecial).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id that matches no case leaves the current adapter in place.
        switch (v.getId()) {
            case R.id.btnBollywoodQueens:
                // Each click builds a fresh adapter, even for the list already shown, so every row
                // is created and bound again.
                recyclerView.setAdapter(new BollywoodQueensAdapter(this));
                break;
            case R.id.btnNewSongs:
                recyclerView.setAdapter(new NewSongAdapter(this));
                break;
            case R.id.btnTopSpecial:
                recyclerView.setAdapter(new TopSpecialAdapter(this));
                break;
        }
    }
}
