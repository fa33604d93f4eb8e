package examples.serialization;

import java.io.Serializable;

/*
*  data for a Book
*/
public class Book implements Serializable
{
        /**
         * These public fields are written and read by the literal writer in serialization Library.
         */
        public String   title;
        public long     isbn;
}
