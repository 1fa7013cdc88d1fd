/*
 * Holds one video record as Apollo fragment data, with five required fields and three optional
 * ones (image, completion flag and release date). equals compares all eight fields. hashCode mixes
 * the same eight in declaration order with the multiply-by-31 scheme and counts each null optional
 * as 0.
 */
package api.fragments

import com.apollographql.apollo.api.Fragment

class Video(

   val id: String,
   val identifier: Int,
   val title: String,
   val signedVideoURL: String,
   val duration: Int,
   val image: VideoImage?,
   val isCompleted: Boolean?,
   val releaseDate: String?

 ) : Fragment.Data {

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is Video) return false

        if (id != other.id) return false
        if (identifier != other.identifier) return false
        if (title != other.title) return false
        if (signedVideoURL != other.signedVideoURL) return false
        if (duration != other.duration) return false
        // VideoImage equality compares only its url, which matches the url-based hash below.
        if (image != other.image) return false
        if (isCompleted != other.isCompleted) return false
        if (releaseDate != other.releaseDate) return false

        return true
    }

    override fun hashCode(): Int {

        var result = id.hashCode()
        result = 31 * result + identifier.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + signedVideoURL.hashCode()
        result = 31 * result + duration.hashCode()
        // Hashing image.url gives the same value as image.hashCode(), because VideoImage hashes
        // its url alone; a null image contributes 0.
        result = 31 * result + (image?.url?.hashCode()   ?: 0)
        result = 31 * result + (isCompleted?.hashCode() ?: 0)
        result = 31 * result + (releaseDate?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {

        return "ApolloVideo(" +
                         "id=$id, " +
                         "identifier=$identifier, " +
                         "title=$title, " +
                         "signedVideoURL=$signedVideoURL, " +
                         "duration=$duration, " +
                         "image=$image, " +
                         "isCompleted=$isCompleted, " +
                         "releaseDate=$releaseDate" +
        ")"
    }
}
