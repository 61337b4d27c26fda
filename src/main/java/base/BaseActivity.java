package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the home and creation screens.
 */
public class BaseActivity extends AppCompatActivity {
}
