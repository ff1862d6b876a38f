import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads a dictionary file shipped at the root of the jar, one line at a time.
 */
class MyTranslation
              {
                private InputStream input_stream;
                private Reader reader;

                /** Opens the file f_name; false when the jar holds no such file. */
                public boolean CanOpenFile(String f_name)
                {
                    input_stream=getClass().getResourceAsStream("/"+f_name);
                    return input_stream!=null;
                }
                /** Reads the opened file as UTF-8; false when that cannot be done. */
                public boolean CanOpenInputStream()
                {
                    try
                    {
                      reader=new InputStreamReader(input_stream,"UTF-8");
                    }
                    catch (IOException e)
                    {
                      CloseFile();
                      return false;
                    }
                    return true;
                }
                /** The next line without its line end; "" at the end of the file. */
                public String LoadWord()
                {
                    StringBuffer s=new StringBuffer();
                    int c;

                    try
                    {
                      c=reader.read();
                      while ((c!=-1)&&(c!='\n'))
                      {
                        if (c!='\r') s.append((char)c);
                        c=reader.read();
                      }
                    }
                    catch (IOException e)
                    {
                    }
                    return s.toString();
                }
                public void CloseFile()
                {
                    try
                    {
                      input_stream.close();
                    }
                    catch (IOException e)
                    {
                    }
                }
              }
