/*
 * Checks calendar access by querying the calendars provider for the ID and NAME columns and
 * handing the cursor to reader. A null cursor reports no access. Exceptions from the query or the
 * read propagate to the caller.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

class CalendarAccessCheck implements CalendarChecker{

  private ContentResolver resolver;

  CalendarAccessCheck(Context context) {
    resolver = context.getContentResolver();
  }

  @Override
  public boolean test() throws Throwable{
    Cursor cursor = null;
    try {
      String[] projection = { CalendarContract.Calendars._ID,
          CalendarContract.Calendars.NAME };

      cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI, projection,
          null, null, null);

      if (cursor == null){
        return false;
      }

      reader.read(cursor);
    } finally {
      if (cursor != null){
        cursor.close();
      }
    }

    return true;
  }
}
