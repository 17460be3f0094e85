/*
 * Reads the "index" extra, which defaults to 0 when it is absent, and fills the title and text
 * views from that same position in the two static lists of Messages, so those lists must keep the
 * same order and length.
 */
package com.melrelin.BananaBenefits;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows one remedy: the title and the whole detail text at the position that Messages passes as
 * the "index" extra.
 */
public class MessageDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come first, because before the layout is set the findViewById calls below
        // return null.
        setContentView(R.layout.activity_message_detail);

        // Looked up by position, never by title, because several headings repeat.
        int index = getIntent().getIntExtra("index", 0);
        ((TextView) findViewById(R.id.detailTitle)).setText(Messages.titles.get(index));
        ((TextView) findViewById(R.id.detailText)).setText(Messages.details.get(index));
    }
}
