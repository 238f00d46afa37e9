// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad request holds the
// keywords that it was built with.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {

    final List<String> keywords;

    private AdRequest(List<String> keywords) {
        this.keywords = keywords;
    }

    public static final class Builder {

        private final List<String> keywords = new ArrayList<String>();

        public Builder addKeyword(String keyword) {
            // A list keeps duplicates; the SDK returns a request's keywords as a Set.
            keywords.add(keyword);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new ArrayList<String>(keywords));
        }
    }
}
