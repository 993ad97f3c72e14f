package base;

import androidx.appcompat.app.AppCompatActivity;

/** The AppCompat base of every screen. */
public abstract class BaseActivity extends AppCompatActivity {
}
