/*
 * Async result handler for a Call, receiving either a Response or an IOException.
 */
package app.http;

import java.io.IOException;

public abstract interface Callback {
   void onFailure(Call call, IOException e);

   void onResponse(Call call, Response response) throws IOException;
}
