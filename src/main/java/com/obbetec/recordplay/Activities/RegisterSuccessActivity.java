/*
 * Shows the confirmation after registration. The name from the "userName" extra appears followed
 * by a comma, two labels get fixed HTML text with bold words, and both the back icon and an
 * underlined label close the screen.
 */
package com.obbetec.recordplay.Activities;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.obbetec.recordplay.R;

public class RegisterSuccessActivity extends BaseActivity {

    private String mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_success);

        findViewById(R.id.ivAction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterSuccessActivity.this.finish();
            }
        });

        TextView tv = findViewById(R.id.tvName);
        Bundle extras = getIntent().getExtras();
        // Without extras, the name label keeps its layout text.
        if (extras != null) {
            tv.setText(extras.getString("userName") + ",");
        }

        tv = findViewById(R.id.tvLabel5);
        // These labels are null-checked because findViewById returns null when the layout has no
        // view with that id. The name label above is not checked.
        if (tv != null) {
            tv.setText(Html.fromHtml("<a>obrigado por fazer parte do <b>PlayPlus</b>.</a>"));
        }

        tv = findViewById(R.id.tvLabel6);
        if (tv != null) {
            tv.setText(Html.fromHtml("<a>Você adquiriu o plano <b>Play</b> de forma Gratuita</a>"));
        }

        tv = findViewById(R.id.tvLabel8);
        if (tv != null) {
            // ORs the underline flag into the existing paint flags so the other flags stay set.
            tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
}
