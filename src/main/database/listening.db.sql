-- The database that SQLiteAssetHelper copies from assets/databases/listening.db (string DATABASE_NAME).
-- tools/android-prep.sh runs this script with python3's sqlite3 to build that file.
-- user_version equals integer DATABASE_VERSION, so a fresh copy opens without an upgrade script.
-- Columns are the ones DAO reads. Values DAO decodes from Base64 carry their plain text in a comment.
PRAGMA user_version = 1;

-- LESSON (string TABLE_LESSON): the Home lesson sets, one per type 1-5; content is Base64 HTML, favorite an integer.
CREATE TABLE lessons (id INTEGER PRIMARY KEY, title TEXT NOT NULL, audio TEXT, content TEXT, favorite INTEGER NOT NULL DEFAULT 0, type INTEGER NOT NULL);
-- 1 content: <p><b>A:</b> Good morning! How are you?</p><p><b>B:</b> I'm fine, thank you. And you?</p>
INSERT INTO lessons (id, title, audio, content, favorite, type) VALUES (1, 'Lesson 1: Greetings', 'sentences-400/001.mp3', 'PHA+PGI+QTo8L2I+IEdvb2QgbW9ybmluZyEgSG93IGFyZSB5b3U/PC9wPjxwPjxiPkI6PC9iPiBJJ20gZmluZSwgdGhhbmsgeW91LiBBbmQgeW91PzwvcD4=', 0, 1);
-- 2 content: <p><b>A:</b> Which platform does the train leave from?</p><p><b>B:</b> Platform three, in ten minutes.</p>
INSERT INTO lessons (id, title, audio, content, favorite, type) VALUES (2, 'Lesson 2: At the Station', 'sentences-400/002.mp3', 'PHA+PGI+QTo8L2I+IFdoaWNoIHBsYXRmb3JtIGRvZXMgdGhlIHRyYWluIGxlYXZlIGZyb20/PC9wPjxwPjxiPkI6PC9iPiBQbGF0Zm9ybSB0aHJlZSwgaW4gdGVuIG1pbnV0ZXMuPC9wPg==', 1, 1);
-- 3 content: <p><b>A:</b> Are you free on Saturday?</p><p><b>B:</b> Yes, let's go to the park.</p>
INSERT INTO lessons (id, title, audio, content, favorite, type) VALUES (3, 'Lesson 1: Making Plans', 'sentences-365/001.mp3', 'PHA+PGI+QTo8L2I+IEFyZSB5b3UgZnJlZSBvbiBTYXR1cmRheT88L3A+PHA+PGI+Qjo8L2I+IFllcywgbGV0J3MgZ28gdG8gdGhlIHBhcmsuPC9wPg==', 0, 2);
-- 4 content: <p><b>A:</b> It looks like rain.</p><p><b>B:</b> Take an umbrella, then.</p>
INSERT INTO lessons (id, title, audio, content, favorite, type) VALUES (4, 'Lesson 2: The Weather', 'sentences-365/002.mp3', 'PHA+PGI+QTo8L2I+IEl0IGxvb2tzIGxpa2UgcmFpbi48L3A+PHA+PGI+Qjo8L2I+IFRha2UgYW4gdW1icmVsbGEsIHRoZW4uPC9wPg==', 0, 2);
-- 5 content: <p><b>A:</b> How much are the apples?</p><p><b>B:</b> Two dollars a kilo.</p>
INSERT INTO lessons (id, title, audio, content, favorite, type) VALUES (5, 'Lesson 1: At the Market', 'basic-900/001.mp3', 'PHA+PGI+QTo8L2I+IEhvdyBtdWNoIGFyZSB0aGUgYXBwbGVzPzwvcD48cD48Yj5COjwvYj4gVHdvIGRvbGxhcnMgYSBraWxvLjwvcD4=', 0, 3);
-- 6 content: <p><b>A:</b> Excuse me, where is the library?</p><p><b>B:</b> Go straight and turn left.</p>
INSERT INTO lessons (id, title, audio, content, favorite, type) VALUES (6, 'Lesson 2: Asking the Way', 'basic-900/002.mp3', 'PHA+PGI+QTo8L2I+IEV4Y3VzZSBtZSwgd2hlcmUgaXMgdGhlIGxpYnJhcnk/PC9wPjxwPjxiPkI6PC9iPiBHbyBzdHJhaWdodCBhbmQgdHVybiBsZWZ0LjwvcD4=', 0, 3);
-- 7 content: <p><b>A:</b> Could you send me the report?</p><p><b>B:</b> Sure, I'll email it now.</p>
INSERT INTO lessons (id, title, audio, content, favorite, type) VALUES (7, 'Lesson 1: At Work', 'life-900/001.mp3', 'PHA+PGI+QTo8L2I+IENvdWxkIHlvdSBzZW5kIG1lIHRoZSByZXBvcnQ/PC9wPjxwPjxiPkI6PC9iPiBTdXJlLCBJJ2xsIGVtYWlsIGl0IG5vdy48L3A+', 0, 4);
-- 8 content: <p><b>A:</b> What seems to be the problem?</p><p><b>B:</b> I have a headache and a sore throat.</p>
INSERT INTO lessons (id, title, audio, content, favorite, type) VALUES (8, 'Lesson 2: At the Doctor', 'life-900/002.mp3', 'PHA+PGI+QTo8L2I+IFdoYXQgc2VlbXMgdG8gYmUgdGhlIHByb2JsZW0/PC9wPjxwPjxiPkI6PC9iPiBJIGhhdmUgYSBoZWFkYWNoZSBhbmQgYSBzb3JlIHRocm9hdC48L3A+', 0, 4);
-- 9 content: <p><b>A:</b> Thank you so much!</p><p><b>B:</b> You're welcome.</p>
INSERT INTO lessons (id, title, audio, content, favorite, type) VALUES (9, 'Lesson 1: Thanks and Sorry', 'common-100/001.mp3', 'PHA+PGI+QTo8L2I+IFRoYW5rIHlvdSBzbyBtdWNoITwvcD48cD48Yj5COjwvYj4gWW91J3JlIHdlbGNvbWUuPC9wPg==', 0, 5);
-- 10 content: <p><b>A:</b> See you tomorrow.</p><p><b>B:</b> Take care!</p>
INSERT INTO lessons (id, title, audio, content, favorite, type) VALUES (10, 'Lesson 2: Saying Goodbye', 'common-100/002.mp3', 'PHA+PGI+QTo8L2I+IFNlZSB5b3UgdG9tb3Jyb3cuPC9wPjxwPjxiPkI6PC9iPiBUYWtlIGNhcmUhPC9wPg==', 0, 5);

-- LISTENING (TABLE_LISTENING): "All lessons"; audio is a full URL, content plain HTML.
CREATE TABLE listening (id INTEGER PRIMARY KEY, title TEXT NOT NULL, audio TEXT, content TEXT, favorite TEXT DEFAULT '0');
INSERT INTO listening (id, title, audio, content, favorite) VALUES (1, 'Listening 1: A Day at School', 'https://raw.githubusercontent.com/sample-store/listening/001.mp3', '<p>Tom gets up at seven. He takes the bus to school and has English first.</p>', '1');
INSERT INTO listening (id, title, audio, content, favorite) VALUES (2, 'Listening 2: Ordering Coffee', 'https://raw.githubusercontent.com/sample-store/listening/002.mp3', '<p><b>A:</b> A small latte, please.</p><p><b>B:</b> For here or to go?</p>', '0');
INSERT INTO listening (id, title, audio, content, favorite) VALUES (3, 'Listening 3: A Phone Call', 'https://raw.githubusercontent.com/sample-store/listening/003.mp3', '<p><b>A:</b> Hello, may I speak to Anna?</p><p><b>B:</b> Just a moment, please.</p>', '0');

-- IDIOMS (TABLE_IDIOMS): **newline** marks a line break.
CREATE TABLE idioms (id INTEGER PRIMARY KEY, title TEXT NOT NULL, desc TEXT NOT NULL, example TEXT NOT NULL, favorite TEXT DEFAULT '0');
INSERT INTO idioms (id, title, desc, example, favorite) VALUES (1, 'Break the ice', 'To start a conversation in an awkward situation.**newline**', 'Example: He told a joke to break the ice.', '0');
INSERT INTO idioms (id, title, desc, example, favorite) VALUES (2, 'Piece of cake', 'Something very easy to do.**newline**', 'Example: The test was a piece of cake.', '1');
INSERT INTO idioms (id, title, desc, example, favorite) VALUES (3, 'Under the weather', 'Feeling slightly ill.**newline**', 'Example: I''m a bit under the weather today.', '0');

-- TOPIC_IDIOMS (TABLE_TOPIC_IDIOMS): idioms grouped by topic name; ^^^ stands for a space.
CREATE TABLE topic_idioms (id INTEGER PRIMARY KEY, title TEXT NOT NULL, name TEXT NOT NULL, desc TEXT NOT NULL, example TEXT NOT NULL, favorite TEXT DEFAULT '0');
INSERT INTO topic_idioms (id, title, name, desc, example, favorite) VALUES (1, 'Hit the books', 'Education', 'To study hard.', 'I have to hit the books^^^tonight.', '0');
INSERT INTO topic_idioms (id, title, name, desc, example, favorite) VALUES (2, 'Learn by heart', 'Education', 'To memorise.', 'She learned the poem by heart.', '0');
INSERT INTO topic_idioms (id, title, name, desc, example, favorite) VALUES (3, 'Cost an arm and a leg', 'Money', 'To be very expensive.', 'That car cost an arm and a leg.', '1');
INSERT INTO topic_idioms (id, title, name, desc, example, favorite) VALUES (4, 'Save for a rainy day', 'Money', 'To keep money for the future.', 'He saves a little for a rainy day.', '0');
INSERT INTO topic_idioms (id, title, name, desc, example, favorite) VALUES (5, 'Pass with flying colours', 'Education', 'To pass easily and very well.', 'She passed the exam with flying colours.', '0');
INSERT INTO topic_idioms (id, title, name, desc, example, favorite) VALUES (6, 'Tighten your belt', 'Money', 'To spend less money.', 'We must tighten our belts this year.', '0');

-- MOST_PHRASE_CATEGORIES and MOST_WORD_CATEGORIES (TABLE_MOST_CATEGORIES) share these categories.
CREATE TABLE most_categories (id INTEGER PRIMARY KEY, title TEXT NOT NULL);
INSERT INTO most_categories (id, title) VALUES (1, 'Greetings');
INSERT INTO most_categories (id, title) VALUES (2, 'Food and Drink');
INSERT INTO most_categories (id, title) VALUES (3, 'Travel');

-- MOST_PHRASE (catID 99) and phrases by category (TABLE_MOST_PHRASES); audio is a Base64 URL.
CREATE TABLE most_phrases (id INTEGER PRIMARY KEY, phrase TEXT NOT NULL, audio TEXT NOT NULL, favorite TEXT DEFAULT '0', catID INTEGER NOT NULL);
-- 1 audio: http://old-audio.example/dailyenglish_normal_phrases/how_are_you.mp3
INSERT INTO most_phrases (id, phrase, audio, favorite, catID) VALUES (1, 'How are you?', 'aHR0cDovL29sZC1hdWRpby5leGFtcGxlL2RhaWx5ZW5nbGlzaF9ub3JtYWxfcGhyYXNlcy9ob3dfYXJlX3lvdS5tcDM=', '0', 1);
-- 2 audio: http://old-audio.example/dailyenglish_normal_phrases/nice_to_meet_you.mp3
INSERT INTO most_phrases (id, phrase, audio, favorite, catID) VALUES (2, 'Nice to meet you.', 'aHR0cDovL29sZC1hdWRpby5leGFtcGxlL2RhaWx5ZW5nbGlzaF9ub3JtYWxfcGhyYXNlcy9uaWNlX3RvX21lZXRfeW91Lm1wMw==', '1', 1);
-- 3 audio: http://old-audio.example/dailyenglish_normal_phrases/see_the_menu.mp3
INSERT INTO most_phrases (id, phrase, audio, favorite, catID) VALUES (3, 'Can I see the menu?', 'aHR0cDovL29sZC1hdWRpby5leGFtcGxlL2RhaWx5ZW5nbGlzaF9ub3JtYWxfcGhyYXNlcy9zZWVfdGhlX21lbnUubXAz', '0', 2);
-- 4 audio: https://raw.githubusercontent.com/sample-owner/audio-pack/master/phrases/the_bill_please.mp3
INSERT INTO most_phrases (id, phrase, audio, favorite, catID) VALUES (4, 'The bill, please.', 'aHR0cHM6Ly9yYXcuZ2l0aHVidXNlcmNvbnRlbnQuY29tL3NhbXBsZS1vd25lci9hdWRpby1wYWNrL21hc3Rlci9waHJhc2VzL3RoZV9iaWxsX3BsZWFzZS5tcDM=', '0', 2);
-- 5 audio: http://old-audio.example/dailyenglish_normal_phrases/where_is_the_station.mp3
INSERT INTO most_phrases (id, phrase, audio, favorite, catID) VALUES (5, 'Where is the station?', 'aHR0cDovL29sZC1hdWRpby5leGFtcGxlL2RhaWx5ZW5nbGlzaF9ub3JtYWxfcGhyYXNlcy93aGVyZV9pc190aGVfc3RhdGlvbi5tcDM=', '0', 3);
-- 6 audio: http://old-audio.example/dailyenglish_normal_phrases/ticket_to_london.mp3
INSERT INTO most_phrases (id, phrase, audio, favorite, catID) VALUES (6, 'A ticket to London, please.', 'aHR0cDovL29sZC1hdWRpby5leGFtcGxlL2RhaWx5ZW5nbGlzaF9ub3JtYWxfcGhyYXNlcy90aWNrZXRfdG9fbG9uZG9uLm1wMw==', '0', 3);
-- 7 audio: http://old-audio.example/dailyenglish_normal_phrases/thank_you_very_much.mp3
INSERT INTO most_phrases (id, phrase, audio, favorite, catID) VALUES (7, 'Thank you very much.', 'aHR0cDovL29sZC1hdWRpby5leGFtcGxlL2RhaWx5ZW5nbGlzaF9ub3JtYWxfcGhyYXNlcy90aGFua195b3VfdmVyeV9tdWNoLm1wMw==', '0', 99);
-- 8 audio: http://old-audio.example/dailyenglish_normal_phrases/i_dont_understand.mp3
INSERT INTO most_phrases (id, phrase, audio, favorite, catID) VALUES (8, 'I don''t understand.', 'aHR0cDovL29sZC1hdWRpby5leGFtcGxlL2RhaWx5ZW5nbGlzaF9ub3JtYWxfcGhyYXNlcy9pX2RvbnRfdW5kZXJzdGFuZC5tcDM=', '1', 99);
-- 9 audio: https://raw.githubusercontent.com/sample-owner/audio-pack/master/phrases/say_that_again.mp3
INSERT INTO most_phrases (id, phrase, audio, favorite, catID) VALUES (9, 'Could you say that again?', 'aHR0cHM6Ly9yYXcuZ2l0aHVidXNlcmNvbnRlbnQuY29tL3NhbXBsZS1vd25lci9hdWRpby1wYWNrL21hc3Rlci9waHJhc2VzL3NheV90aGF0X2FnYWluLm1wMw==', '0', 99);
-- 10 audio: http://old-audio.example/dailyenglish_normal_phrases/good_evening.mp3
INSERT INTO most_phrases (id, phrase, audio, favorite, catID) VALUES (10, 'Good evening.', 'aHR0cDovL29sZC1hdWRpby5leGFtcGxlL2RhaWx5ZW5nbGlzaF9ub3JtYWxfcGhyYXNlcy9nb29kX2V2ZW5pbmcubXAz', '0', 1);
-- 11 audio: http://old-audio.example/dailyenglish_normal_phrases/im_hungry.mp3
INSERT INTO most_phrases (id, phrase, audio, favorite, catID) VALUES (11, 'I''m hungry.', 'aHR0cDovL29sZC1hdWRpby5leGFtcGxlL2RhaWx5ZW5nbGlzaF9ub3JtYWxfcGhyYXNlcy9pbV9odW5ncnkubXAz', '0', 2);
-- 12 audio: https://raw.githubusercontent.com/sample-owner/audio-pack/master/phrases/how_long_does_it_take.mp3
INSERT INTO most_phrases (id, phrase, audio, favorite, catID) VALUES (12, 'How long does it take?', 'aHR0cHM6Ly9yYXcuZ2l0aHVidXNlcmNvbnRlbnQuY29tL3NhbXBsZS1vd25lci9hdWRpby1wYWNrL21hc3Rlci9waHJhc2VzL2hvd19sb25nX2RvZXNfaXRfdGFrZS5tcDM=', '0', 3);

-- MOST_WORD (catID 99) and words by category (TABLE_MOST_WORDS); audio is a Base64 URL.
CREATE TABLE most_words (id INTEGER PRIMARY KEY, word TEXT NOT NULL, audio TEXT NOT NULL, favorite TEXT DEFAULT '0', catID INTEGER NOT NULL);
-- 1 audio: http://old-audio.example/dailyenglish_words/hello.mp3
INSERT INTO most_words (id, word, audio, favorite, catID) VALUES (1, 'hello', 'aHR0cDovL29sZC1hdWRpby5leGFtcGxlL2RhaWx5ZW5nbGlzaF93b3Jkcy9oZWxsby5tcDM=', '0', 1);
-- 2 audio: http://old-audio.example/dailyenglish_words/goodbye.mp3
INSERT INTO most_words (id, word, audio, favorite, catID) VALUES (2, 'goodbye', 'aHR0cDovL29sZC1hdWRpby5leGFtcGxlL2RhaWx5ZW5nbGlzaF93b3Jkcy9nb29kYnllLm1wMw==', '0', 1);
-- 3 audio: http://old-audio.example/dailyenglish_words/bread.mp3
INSERT INTO most_words (id, word, audio, favorite, catID) VALUES (3, 'bread', 'aHR0cDovL29sZC1hdWRpby5leGFtcGxlL2RhaWx5ZW5nbGlzaF93b3Jkcy9icmVhZC5tcDM=', '1', 2);
-- 4 audio: https://raw.githubusercontent.com/sample-owner/audio-pack/master/words/water.mp3
INSERT INTO most_words (id, word, audio, favorite, catID) VALUES (4, 'water', 'aHR0cHM6Ly9yYXcuZ2l0aHVidXNlcmNvbnRlbnQuY29tL3NhbXBsZS1vd25lci9hdWRpby1wYWNrL21hc3Rlci93b3Jkcy93YXRlci5tcDM=', '0', 2);
-- 5 audio: http://old-audio.example/dailyenglish_words/ticket.mp3
INSERT INTO most_words (id, word, audio, favorite, catID) VALUES (5, 'ticket', 'aHR0cDovL29sZC1hdWRpby5leGFtcGxlL2RhaWx5ZW5nbGlzaF93b3Jkcy90aWNrZXQubXAz', '0', 3);
-- 6 audio: http://old-audio.example/dailyenglish_words/airport.mp3
INSERT INTO most_words (id, word, audio, favorite, catID) VALUES (6, 'airport', 'aHR0cDovL29sZC1hdWRpby5leGFtcGxlL2RhaWx5ZW5nbGlzaF93b3Jkcy9haXJwb3J0Lm1wMw==', '0', 3);
-- 7 audio: http://old-audio.example/dailyenglish_words/time.mp3
INSERT INTO most_words (id, word, audio, favorite, catID) VALUES (7, 'time', 'aHR0cDovL29sZC1hdWRpby5leGFtcGxlL2RhaWx5ZW5nbGlzaF93b3Jkcy90aW1lLm1wMw==', '0', 99);
-- 8 audio: http://old-audio.example/dailyenglish_words/people.mp3
INSERT INTO most_words (id, word, audio, favorite, catID) VALUES (8, 'people', 'aHR0cDovL29sZC1hdWRpby5leGFtcGxlL2RhaWx5ZW5nbGlzaF93b3Jkcy9wZW9wbGUubXAz', '1', 99);
-- 9 audio: https://raw.githubusercontent.com/sample-owner/audio-pack/master/words/year.mp3
INSERT INTO most_words (id, word, audio, favorite, catID) VALUES (9, 'year', 'aHR0cHM6Ly9yYXcuZ2l0aHVidXNlcmNvbnRlbnQuY29tL3NhbXBsZS1vd25lci9hdWRpby1wYWNrL21hc3Rlci93b3Jkcy95ZWFyLm1wMw==', '0', 99);
-- 10 audio: http://old-audio.example/dailyenglish_words/friend.mp3
INSERT INTO most_words (id, word, audio, favorite, catID) VALUES (10, 'friend', 'aHR0cDovL29sZC1hdWRpby5leGFtcGxlL2RhaWx5ZW5nbGlzaF93b3Jkcy9mcmllbmQubXAz', '0', 1);
-- 11 audio: http://old-audio.example/dailyenglish_words/coffee.mp3
INSERT INTO most_words (id, word, audio, favorite, catID) VALUES (11, 'coffee', 'aHR0cDovL29sZC1hdWRpby5leGFtcGxlL2RhaWx5ZW5nbGlzaF93b3Jkcy9jb2ZmZWUubXAz', '0', 2);
-- 12 audio: https://raw.githubusercontent.com/sample-owner/audio-pack/master/words/passport.mp3
INSERT INTO most_words (id, word, audio, favorite, catID) VALUES (12, 'passport', 'aHR0cHM6Ly9yYXcuZ2l0aHVidXNlcmNvbnRlbnQuY29tL3NhbXBsZS1vd25lci9hdWRpby1wYWNrL21hc3Rlci93b3Jkcy9wYXNzcG9ydC5tcDM=', '0', 3);

-- SLANG (TABLE_SLANG)
CREATE TABLE slang (id INTEGER PRIMARY KEY, title TEXT NOT NULL, definition TEXT NOT NULL, example TEXT NOT NULL, favorite TEXT DEFAULT '0');
INSERT INTO slang (id, title, definition, example, favorite) VALUES (1, 'Hang out', 'To spend time relaxing.', 'Let''s hang out this weekend.', '0');
INSERT INTO slang (id, title, definition, example, favorite) VALUES (2, 'Awesome', 'Very good.', 'That movie was awesome!', '1');

-- IVERB (TABLE_IVERB): no id column; <br> marks a line break in the definition.
CREATE TABLE irregular_verbs (baseform TEXT NOT NULL, pastsimple TEXT, pastpart TEXT, person3rd TEXT, gerund TEXT, definition TEXT NOT NULL);
INSERT INTO irregular_verbs (baseform, pastsimple, pastpart, person3rd, gerund, definition) VALUES ('begin', 'began', 'begun', 'begins', 'beginning', 'To start.<br>She began to sing.');
INSERT INTO irregular_verbs (baseform, pastsimple, pastpart, person3rd, gerund, definition) VALUES ('go', 'went', 'gone', 'goes', 'going', 'To move from one place to another.<br>We went home.');
INSERT INTO irregular_verbs (baseform, pastsimple, pastpart, person3rd, gerund, definition) VALUES ('write', 'wrote', 'written', 'writes', 'writing', 'To put words on paper.<br>He wrote a letter.');

-- PHRASAL_VERB (TABLE_PHRASAL_VERB)
CREATE TABLE phrasal_verbs (id INTEGER PRIMARY KEY, title TEXT NOT NULL, definition TEXT, example TEXT, favorite TEXT DEFAULT '0');
INSERT INTO phrasal_verbs (id, title, definition, example, favorite) VALUES (1, 'give up', 'To stop trying.', 'Don''t give up now!', '0');
INSERT INTO phrasal_verbs (id, title, definition, example, favorite) VALUES (2, 'look after', 'To take care of.', 'She looks after her brother.', '0');

-- SAT (TABLE_SAT)
CREATE TABLE sat_words (id INTEGER PRIMARY KEY, title TEXT NOT NULL, definition TEXT, example TEXT, favorite TEXT DEFAULT '0');
INSERT INTO sat_words (id, title, definition, example, favorite) VALUES (1, 'abate', 'To become less strong.', 'The storm abated at night.', '0');
INSERT INTO sat_words (id, title, definition, example, favorite) VALUES (2, 'candid', 'Honest and direct.', 'She gave a candid answer.', '0');

-- GRE (TABLE_GRE)
CREATE TABLE gre_words (id INTEGER PRIMARY KEY, title TEXT NOT NULL, definition TEXT, sentence TEXT, favorite TEXT DEFAULT '0');
INSERT INTO gre_words (id, title, definition, sentence, favorite) VALUES (1, 'laconic', 'Using very few words.', 'His laconic reply ended the talk.', '0');
INSERT INTO gre_words (id, title, definition, sentence, favorite) VALUES (2, 'obdurate', 'Stubborn.', 'He remained obdurate despite our pleas.', '0');

-- GMAT (TABLE_GMAT)
CREATE TABLE gmat_words (id INTEGER PRIMARY KEY, title TEXT NOT NULL, meaning TEXT, favorite TEXT DEFAULT '0');
INSERT INTO gmat_words (id, title, meaning, favorite) VALUES (1, 'acumen', 'The ability to make good judgements.', '0');
INSERT INTO gmat_words (id, title, meaning, favorite) VALUES (2, 'feasible', 'Possible to do.', '0');

-- PROVERB (TABLE_PROVERB)
CREATE TABLE proverbs (id INTEGER PRIMARY KEY, title TEXT NOT NULL, desc TEXT, favorite TEXT DEFAULT '0');
INSERT INTO proverbs (id, title, desc, favorite) VALUES (1, 'Actions speak louder than words.', 'What you do matters more than what you say.', '0');
INSERT INTO proverbs (id, title, desc, favorite) VALUES (2, 'Better late than never.', 'It is better to do something late than not at all.', '0');

-- TOPIC (TABLE_TOPIC): the topics whose expressions are in topic_phrases.
CREATE TABLE topics (id INTEGER PRIMARY KEY, title TEXT NOT NULL, desc TEXT, favorite TEXT DEFAULT '0');
INSERT INTO topics (id, title, desc, favorite) VALUES (1, 'At the Restaurant', 'Ordering food and paying.', '0');
INSERT INTO topics (id, title, desc, favorite) VALUES (2, 'Shopping', 'Asking for prices and sizes.', '0');

-- TOPIC expressions (TABLE_TOPIC_PHRASES), joined by TopicId.
CREATE TABLE topic_phrases (id INTEGER PRIMARY KEY, sentence TEXT NOT NULL, explaination TEXT, TopicId INTEGER NOT NULL, favorite TEXT DEFAULT '0');
INSERT INTO topic_phrases (id, sentence, explaination, TopicId, favorite) VALUES (1, 'I''d like to book a table for two.', 'Reserving a table.', 1, '0');
INSERT INTO topic_phrases (id, sentence, explaination, TopicId, favorite) VALUES (2, 'Could we have the bill, please?', 'Asking to pay.', 1, '0');
INSERT INTO topic_phrases (id, sentence, explaination, TopicId, favorite) VALUES (3, 'How much is this shirt?', 'Asking the price.', 2, '0');
INSERT INTO topic_phrases (id, sentence, explaination, TopicId, favorite) VALUES (4, 'Do you have this in a larger size?', 'Asking for another size.', 2, '0');
INSERT INTO topic_phrases (id, sentence, explaination, TopicId, favorite) VALUES (5, 'Is service included?', 'Asking about the tip.', 1, '0');
INSERT INTO topic_phrases (id, sentence, explaination, TopicId, favorite) VALUES (6, 'Can I try it on?', 'Asking to use the fitting room.', 2, '0');

-- TENSES (TABLE_TENSES): content is plain HTML.
CREATE TABLE tenses (id INTEGER PRIMARY KEY, title TEXT NOT NULL, content TEXT);
INSERT INTO tenses (id, title, content) VALUES (1, 'Present Simple', '<h3>Present Simple</h3><p>Habits and facts: <i>She works in a bank.</i></p>');
INSERT INTO tenses (id, title, content) VALUES (2, 'Past Simple', '<h3>Past Simple</h3><p>Finished actions: <i>We visited Paris last year.</i></p>');

-- GRAMMAR (TABLE_GRAMMAR): name is HTML; content plain HTML.
CREATE TABLE grammar (id INTEGER PRIMARY KEY, name TEXT NOT NULL, content TEXT, favorite TEXT DEFAULT '0');
INSERT INTO grammar (id, name, content, favorite) VALUES (1, '<b>Articles</b>: a, an, the', '<h3>Articles</h3><p>Use <i>a</i> before consonant sounds and <i>an</i> before vowel sounds.</p>', '0');
INSERT INTO grammar (id, name, content, favorite) VALUES (2, '<b>Plural nouns</b>', '<h3>Plural nouns</h3><p>Most nouns add <i>-s</i>: book, books.</p>', '0');

-- GRAMMAR_USE (TABLE_GRAMUSE): content is plain HTML.
CREATE TABLE grammar_use (id INTEGER PRIMARY KEY, title TEXT NOT NULL, content TEXT);
INSERT INTO grammar_use (id, title, content) VALUES (1, 'Make or Do', '<h3>Make or Do</h3><p><i>Make</i> a cake, <i>do</i> homework.</p>');
INSERT INTO grammar_use (id, title, content) VALUES (2, 'Say or Tell', '<h3>Say or Tell</h3><p><i>Tell</i> takes a person: tell me; <i>say</i> does not.</p>');

-- VOCAB_3000 (TABLE_VOCAB): meaning is plain text.
CREATE TABLE vocabulary (id INTEGER PRIMARY KEY, word TEXT NOT NULL, meaning TEXT, favorite TEXT DEFAULT '0');
INSERT INTO vocabulary (id, word, meaning, favorite) VALUES (1, 'ability', '(noun) the power or skill to do something', '0');
INSERT INTO vocabulary (id, word, meaning, favorite) VALUES (2, 'able', '(adjective) having the power or skill to do something', '0');
INSERT INTO vocabulary (id, word, meaning, favorite) VALUES (3, 'about', '(preposition) on the subject of', '0');

-- PRONUNCIATION (TABLE_PRONUNCIATION): sounds grouped by category; image names a drawable ("schwa" names none); legacy audio URLs are rewritten by DAO.
CREATE TABLE pronunciation (id INTEGER PRIMARY KEY, title TEXT NOT NULL, audio TEXT NOT NULL, image TEXT, content TEXT, desc TEXT NOT NULL, video TEXT, category TEXT NOT NULL);
INSERT INTO pronunciation (id, title, audio, image, content, desc, video, category) VALUES (1, '/ɪ/', 'http://legacy-audio.example/pronunciation/short_i.mp3', 'short_vowels1', 'ship, sit, big', '<p>A short, relaxed <b>i</b> sound.</p>', 'https://video.example.org/pronunciation/short_i', 'Short vowels');
INSERT INTO pronunciation (id, title, audio, image, content, desc, video, category) VALUES (2, '/e/', 'http://legacy-audio.example/pronunciation/short_e.mp3', 'short_vowels2', 'bed, pen, red', '<p>Open the mouth a little more than for /ɪ/.</p>', 'https://video.example.org/pronunciation/short_e', 'Short vowels');
INSERT INTO pronunciation (id, title, audio, image, content, desc, video, category) VALUES (3, '/ə/', 'https://raw.githubusercontent.com/sample-owner/pronunciation/master/schwa.mp3', 'schwa', 'about, sofa, teacher', '<p>The weak, unstressed vowel.</p>', 'https://video.example.org/pronunciation/schwa', 'Short vowels');
INSERT INTO pronunciation (id, title, audio, image, content, desc, video, category) VALUES (4, '/iː/', 'http://legacy-audio.example/pronunciation/long_ee.mp3', 'long_vowels1', 'see, sheep, tea', '<p>A long <b>ee</b> sound with spread lips.</p>', 'https://video.example.org/pronunciation/long_ee', 'Long vowels');
INSERT INTO pronunciation (id, title, audio, image, content, desc, video, category) VALUES (5, '/uː/', 'https://raw.githubusercontent.com/sample-owner/pronunciation/master/long_oo.mp3', 'long_vowels2', 'blue, food, too', '<p>A long <b>oo</b> sound with rounded lips.</p>', 'https://video.example.org/pronunciation/long_oo', 'Long vowels');
INSERT INTO pronunciation (id, title, audio, image, content, desc, video, category) VALUES (6, '/eɪ/', 'http://legacy-audio.example/pronunciation/diphthong_ei.mp3', 'diphthongs1', 'day, rain, make', '<p>Glide from /e/ to /ɪ/.</p>', 'https://video.example.org/pronunciation/diphthong_ei', 'Diphthongs');
INSERT INTO pronunciation (id, title, audio, image, content, desc, video, category) VALUES (7, '/aɪ/', 'http://legacy-audio.example/pronunciation/diphthong_ai.mp3', 'diphthongs2', 'my, time, light', '<p>Glide from /a/ to /ɪ/.</p>', 'https://video.example.org/pronunciation/diphthong_ai', 'Diphthongs');
INSERT INTO pronunciation (id, title, audio, image, content, desc, video, category) VALUES (8, '/p/', 'http://legacy-audio.example/pronunciation/consonant_p.mp3', 'voiceless_consonants1', 'pen, happy, stop', '<p>Close the lips, then release a puff of air.</p>', 'https://video.example.org/pronunciation/consonant_p', 'Voiceless consonants');
INSERT INTO pronunciation (id, title, audio, image, content, desc, video, category) VALUES (9, '/b/', 'http://legacy-audio.example/pronunciation/consonant_b.mp3', 'voiced_consonants1', 'bag, rubber, job', '<p>Like /p/, with the voice on.</p>', 'https://video.example.org/pronunciation/consonant_b', 'Voiced consonants');
INSERT INTO pronunciation (id, title, audio, image, content, desc, video, category) VALUES (10, '/t/', 'https://raw.githubusercontent.com/sample-owner/pronunciation/master/consonant_t.mp3', 'voiceless_consonants2', 'tea, letter, cat', '<p>Tongue behind the top teeth, then release.</p>', 'https://video.example.org/pronunciation/consonant_t', 'Voiceless consonants');
INSERT INTO pronunciation (id, title, audio, image, content, desc, video, category) VALUES (11, '/d/', 'https://raw.githubusercontent.com/sample-owner/pronunciation/master/consonant_d.mp3', 'voiced_consonants2', 'day, ladder, bed', '<p>Like /t/, with the voice on.</p>', 'https://video.example.org/pronunciation/consonant_d', 'Voiced consonants');

-- PRONUNCIATION_DETAIL (TABLE_PRONUNCIATION_DETAIL): example words of a sound, joined by catID = pronunciation.id.
CREATE TABLE pronunciation_detail (id INTEGER PRIMARY KEY, content TEXT NOT NULL, audio TEXT NOT NULL, catID INTEGER NOT NULL);
INSERT INTO pronunciation_detail (id, content, audio, catID) VALUES (1, '<b>ship</b> /ʃɪp/', 'http://legacy-audio.example/pronunciation/words/ship.mp3', 1);
INSERT INTO pronunciation_detail (id, content, audio, catID) VALUES (2, '<b>sit</b> /sɪt/', 'https://raw.githubusercontent.com/sample-owner/pronunciation/master/words/sit.mp3', 1);
INSERT INTO pronunciation_detail (id, content, audio, catID) VALUES (3, '<b>bed</b> /bed/', 'http://legacy-audio.example/pronunciation/words/bed.mp3', 2);
INSERT INTO pronunciation_detail (id, content, audio, catID) VALUES (4, '<b>pen</b> /pen/', 'https://raw.githubusercontent.com/sample-owner/pronunciation/master/words/pen.mp3', 2);
INSERT INTO pronunciation_detail (id, content, audio, catID) VALUES (5, '<b>about</b> /əˈbaʊt/', 'https://raw.githubusercontent.com/sample-owner/pronunciation/master/words/about.mp3', 3);
INSERT INTO pronunciation_detail (id, content, audio, catID) VALUES (6, '<b>sofa</b> /ˈsəʊfə/', 'https://raw.githubusercontent.com/sample-owner/pronunciation/master/words/sofa.mp3', 3);
INSERT INTO pronunciation_detail (id, content, audio, catID) VALUES (7, '<b>see</b> /siː/', 'http://legacy-audio.example/pronunciation/words/see.mp3', 4);
INSERT INTO pronunciation_detail (id, content, audio, catID) VALUES (8, '<b>tea</b> /tiː/', 'https://raw.githubusercontent.com/sample-owner/pronunciation/master/words/tea.mp3', 4);
INSERT INTO pronunciation_detail (id, content, audio, catID) VALUES (9, '<b>blue</b> /bluː/', 'https://raw.githubusercontent.com/sample-owner/pronunciation/master/words/blue.mp3', 5);
INSERT INTO pronunciation_detail (id, content, audio, catID) VALUES (10, '<b>food</b> /fuːd/', 'https://raw.githubusercontent.com/sample-owner/pronunciation/master/words/food.mp3', 5);
INSERT INTO pronunciation_detail (id, content, audio, catID) VALUES (11, '<b>day</b> /deɪ/', 'http://legacy-audio.example/pronunciation/words/day.mp3', 6);
INSERT INTO pronunciation_detail (id, content, audio, catID) VALUES (12, '<b>rain</b> /reɪn/', 'https://raw.githubusercontent.com/sample-owner/pronunciation/master/words/rain.mp3', 6);
INSERT INTO pronunciation_detail (id, content, audio, catID) VALUES (13, '<b>my</b> /maɪ/', 'http://legacy-audio.example/pronunciation/words/my.mp3', 7);
INSERT INTO pronunciation_detail (id, content, audio, catID) VALUES (14, '<b>time</b> /taɪm/', 'https://raw.githubusercontent.com/sample-owner/pronunciation/master/words/time.mp3', 7);
INSERT INTO pronunciation_detail (id, content, audio, catID) VALUES (15, '<b>pen</b> /pen/', 'http://legacy-audio.example/pronunciation/words/pen.mp3', 8);
INSERT INTO pronunciation_detail (id, content, audio, catID) VALUES (16, '<b>stop</b> /stɒp/', 'https://raw.githubusercontent.com/sample-owner/pronunciation/master/words/stop.mp3', 8);
INSERT INTO pronunciation_detail (id, content, audio, catID) VALUES (17, '<b>bag</b> /bæɡ/', 'http://legacy-audio.example/pronunciation/words/bag.mp3', 9);
INSERT INTO pronunciation_detail (id, content, audio, catID) VALUES (18, '<b>job</b> /dʒɒb/', 'https://raw.githubusercontent.com/sample-owner/pronunciation/master/words/job.mp3', 9);
INSERT INTO pronunciation_detail (id, content, audio, catID) VALUES (19, '<b>tea</b> /tiː/', 'https://raw.githubusercontent.com/sample-owner/pronunciation/master/words/tea.mp3', 10);
INSERT INTO pronunciation_detail (id, content, audio, catID) VALUES (20, '<b>cat</b> /kæt/', 'http://legacy-audio.example/pronunciation/words/cat.mp3', 10);
INSERT INTO pronunciation_detail (id, content, audio, catID) VALUES (21, '<b>day</b> /deɪ/', 'https://raw.githubusercontent.com/sample-owner/pronunciation/master/words/day.mp3', 11);
INSERT INTO pronunciation_detail (id, content, audio, catID) VALUES (22, '<b>bed</b> /bed/', 'http://legacy-audio.example/pronunciation/words/bed.mp3', 11);
