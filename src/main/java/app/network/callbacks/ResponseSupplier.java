/*
 * Computes a value from a call's headers on demand, with mode choosing which one. Mode 0 builds an
 * object from all the headers; any other mode reads the Content-Type header and parses it into a
 * MediaType.
 */
package app.network.callbacks;

import http.EdgeAdapter;
import http.MediaType;

import functions.Function0;

public final class ResponseSupplier implements Function0 {
   public final int mode;
   public final AggregateAdapter call;

   public ResponseSupplier(AggregateAdapter call, int mode) {
      this.mode = mode;
      this.call = call;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
      case 0:
         return EdgeAdapter.create(this.call.headers);
      default:
         String contentType = this.call.headers.get("Content-Type");
         MediaType mediaType;
         // With no Content-Type header the result is null and parse is not called.
         if (contentType != null) {
            mediaType = EdgeAdapter.parse(contentType);
         } else {
            mediaType = null;
         }

         return mediaType;
      }
   }
}
